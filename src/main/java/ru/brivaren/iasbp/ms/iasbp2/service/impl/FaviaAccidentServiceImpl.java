/*
 * Inserts or updates accident records in one Celesta transaction, keyed by uchetNomer, through a
 * single reused cursor.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.impl;

import java.util.List;

import org.springframework.stereotype.Service;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.transaction.CelestaTransaction;
import ru.brivaren.iasbp.ms.iasbp2.accident.cursor.FaviaAccidentCursor;
import ru.brivaren.iasbp.ms.iasbp2.domain.Accident;
import ru.brivaren.iasbp.ms.iasbp2.service.FaviaAccidentService;
import ru.brivaren.iasbp.ms.iasbp2.service.mapper.FaviaAccidentMapper;

@Service
public class FaviaAccidentServiceImpl implements FaviaAccidentService {
    @Override
    @CelestaTransaction
    public void updateData(CallContext context, List<Accident> accidents) {
        final FaviaAccidentCursor cursor = new FaviaAccidentCursor(context);
        accidents.forEach(accident -> {
            // When tryGet finds the key, the mapper overwrites the loaded row and update writes it
            // back; otherwise the filled cursor is inserted. If a key repeats in the list, the
            // later entry finds the earlier one's row and updates it.
            final boolean isExisted = cursor.tryGet(accident.getUchetNomer());
            FaviaAccidentMapper.fillCursorFromDomain(cursor, accident);
            if (isExisted) {
                cursor.update();
            } else {
                cursor.insert();
            }
        });
    }
}
