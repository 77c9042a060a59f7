/*
 * Gives access to the database sequence RevisionIdSeq in the checklist grain; the base Sequence
 * class does the work, and this class only supplies the grain and object names.
 */
package ru.brivaren.iasbp.ms.iasbp2.checklist.cursor;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.Sequence;

/**
 * Курсор для последовательности RevisionIdSeq.
 */
public final class RevisionIdSeqSequence extends Sequence {

    /**
     * Создает последовательность для работы с
     * последовательностью RevisionIdSeq.
     */
    public RevisionIdSeqSequence(CallContext context) {
        super(context);
    }

    @Override
    protected String _grainName() {
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "RevisionIdSeq";
    }
}
