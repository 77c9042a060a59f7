package ru.brivaren.iasbp.ms.iasbp2.service;

import java.util.List;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.iasbp.ms.iasbp2.domain.Accident;

/**
 * Synchronises accident records with the database.
 */
public interface FaviaAccidentService {

    /**
     * Обновить существующие записи и добавить новые.
     *
     * @param context   celesta callContext.
     * @param accidents accident list.
     */
    void updateData(CallContext context, List<Accident> accidents);

}
