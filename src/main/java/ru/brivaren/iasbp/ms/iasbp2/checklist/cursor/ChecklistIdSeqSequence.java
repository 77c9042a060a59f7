/*
 * Gives access to the database sequence ChecklistIdSeq in the checklist grain; the base Sequence
 * class does the work, and this class only supplies the grain and object names.
 */
package ru.brivaren.iasbp.ms.iasbp2.checklist.cursor;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.Sequence;

/**
 * Курсор для последовательности ChecklistIdSeq.
 */
public final class ChecklistIdSeqSequence extends Sequence {

    /**
     * Создает последовательность для работы с
     * последовательностью ChecklistIdSeq.
     */
    public ChecklistIdSeqSequence(CallContext context) {
        super(context);
    }

    @Override
    protected String _grainName() {
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "ChecklistIdSeq";
    }
}
