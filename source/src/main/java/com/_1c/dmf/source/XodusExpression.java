/*
 * Abstract Evaluable base for the filter expressions that XodusSource takes.
 */
package com._1c.dmf.source;

import com._1c.dmf.common.evaluation.Evaluable;

public abstract class XodusExpression extends Evaluable {

	protected XodusExpression() {
	}

}
