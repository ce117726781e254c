package lorratia;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Runs ClientFix at client setup, once visualizers are registered. */
@Mod("lorratia")
public class Lorratia {
    public Lorratia() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener((FMLClientSetupEvent event) -> ClientFix.apply());
    }
}
