// Stand-in for the Baidu map AR SDK's GL error (map.baidu.ar.camera); the app's own GL drawers only
// declare it.
package map.baidu.ar.camera;

public class GLException extends Exception {
}
