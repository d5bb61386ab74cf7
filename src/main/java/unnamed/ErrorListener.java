/*
 * Callback interface whose single method receives a camera timeout exception.
 */
package unnamed;

/**
 * 错误监听器接口，用于处理异常
 */
public interface ErrorListener {
  void onError(CameraTimeoutException e);
}
