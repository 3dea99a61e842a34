package com._1c.dmf.source;

import com._1c.dmf.common.evaluation.Evaluable;

/**
 * Source of data (logic entity, not DB table)
 */
public abstract class Source extends Evaluable {
	protected Source() {
	}
}
