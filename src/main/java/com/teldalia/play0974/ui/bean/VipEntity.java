/*
 * Adds nothing to BaseEntity; it only gives it another type name.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class VipEntity extends BaseEntity {
}
