/*
 * An empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.quaralix.yxkc.menu.bean;

import com.zalnonix.ui.bean.BaseBean;

public class CertificationParams extends BaseBean {
}
