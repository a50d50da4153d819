// Stand-in for ijkplayer: the loader type loadLibrariesOnce takes; the stand-in player has no
// native libraries, so no loader is ever asked for one.
package tv.danmaku.ijk.media.player;

/**
 * Empty here; ijkplayer's loader declares loadLibrary(String), which is called for each native
 * library.
 */
public interface IjkLibLoader {
}
