/*
 * Callback pair for an expression entity being picked or removed.
 */
package com.belrivel.hongtuedu.event;

import com.belrivel.hongtuedu.bean.ExpressionEntity;

public interface OnExpressionListener {

    void OnExpressionSelected(ExpressionEntity expressionEntity);

    void OnExpressionRemove();

}
