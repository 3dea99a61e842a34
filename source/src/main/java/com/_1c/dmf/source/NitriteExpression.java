package com._1c.dmf.source;

import com._1c.dmf.common.evaluation.Evaluable;

/**
 * Представление выражения в нотации NoSQL.
 *
 * @see Source
 * @see SourceExpression
 */
public abstract class NitriteExpression extends Evaluable {

    protected NitriteExpression() { }
}
