package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for NeoForge's mod annotation: it names the mod id whose entry class the loader
 * constructs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();
}
