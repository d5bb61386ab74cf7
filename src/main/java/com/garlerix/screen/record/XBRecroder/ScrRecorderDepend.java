package com.garlerix.screen.record.XBRecroder;

import com.garlerix.screen.record.recorder.depend.IScrRecorderDepend;

/**
 * 录屏依赖接口的实现类
 */
public class ScrRecorderDepend implements IScrRecorderDepend {
}
