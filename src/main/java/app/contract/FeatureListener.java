/*
 * Adds to ProjectBridge one accessor that returns the selected sticker as an untyped Object.
 */
package app.contract;

/**
 * The editor as the tool panels see it: ProjectBridge plus the sticker currently selected on the
 * canvas (null when none is).
 */
public interface FeatureListener extends ProjectBridge {
    Object getCurrentSticker();
}
