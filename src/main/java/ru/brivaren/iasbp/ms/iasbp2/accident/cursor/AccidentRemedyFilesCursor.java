/*
 * Maps rows of the accidentRemedyFiles table in the accident grain onto a Celesta cursor with two
 * string columns: arFileId, the sole key, and arId. The overridden hooks let the base Cursor fill
 * the buffer from a ResultSet, read the key and the full row back as arrays, and clear the buffer.
 * The static on* methods register per-event triggers. _getBufferCopy and copyFieldsFrom together
 * clone the buffer and its record version into a new cursor.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class AccidentRemedyFilesCursor extends Cursor implements Iterable<AccidentRemedyFilesCursor> {
/**
 * Ссылка на файл мероприятия.
 */
	private String arFileId;

	/**
	 * Ссылка на обрабатывающее мероприятие.
	 */
	private String arId;

	public AccidentRemedyFilesCursor(CallContext context) {
		super(context);
	}

	public AccidentRemedyFilesCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Ссылка на файл мероприятия.
	 */
	public String getArFileId() {
		return arFileId;
	}

	/**
	 * Устанавливает значение поля Ссылка на файл мероприятия.
	 * @param arFileId Ссылка на файл мероприятия.
	 */
	public void setArFileId(String arFileId) {
		this.arFileId = arFileId;
	}

	/**
	 * Возвращает Ссылка на обрабатывающее мероприятие.
	 */
	public String getArId() {
		return arId;
	}

	/**
	 * Устанавливает значение поля Ссылка на обрабатывающее мероприятие.
	 * @param arId Ссылка на обрабатывающее мероприятие.
	 */
	public void setArId(String arId) {
		this.arId = arId;
	}

	/**
	 * Sets a buffer field through reflection, so the name must match a field declared here, such
	 * as "arId"; an unknown name or a value of the wrong type surfaces as a RuntimeException.
	 */
	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only arFileId forms the key, so this one-element array is enough to identify the row.
	 */
	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = arFileId;
		return result;
	}

	/**
	 * Skips any column outside this cursor's field set, leaving that field's earlier buffer value
	 * in place; recversion is read every time, whatever the field set holds.
	 */
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("arFileId") ){
			arFileId = rs.getString("arFileId");
			if (rs.wasNull())
				arFileId = null;
		}
		if (inRec("arId") ){
			arId = rs.getString("arId");
			if (rs.wasNull())
				arId = null;
		}
		this.setRecversion(rs.getInt("recversion"));

	}

	/**
	 * With withKeys false the key arFileId survives, so the buffer still names the same row while
	 * arId is reset to null.
	 */
	@Override
	protected void _clearBuffer(boolean withKeys ) {
		if (withKeys){
			arFileId = null;
		}
		arId = null;
	}

	/**
	 * Values come in column order with the key first: index 0 is arFileId and index 1 is arId.
	 */
	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[2];
		result[0] = arFileId;
		result[1] = arId;

		return result;
	}
	@Override
	protected void _setAutoIncrement(int val) {
		

	}
	

	/**
	 * Each on* method registers the consumer with the Celesta trigger dispatcher for this cursor
	 * class and one event: pre or post delete, insert or update.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AccidentRemedyFilesCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AccidentRemedyFilesCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AccidentRemedyFilesCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AccidentRemedyFilesCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AccidentRemedyFilesCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<AccidentRemedyFilesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AccidentRemedyFilesCursor.class, cursorConsumer);
	}

	/**
	 * A null field list gives a copy with every field; otherwise the list goes into a
	 * LinkedHashSet, which keeps its order and drops duplicates, before the values and record
	 * version are copied in.
	 */
	@Override
    public AccidentRemedyFilesCursor _getBufferCopy(CallContext context, List<String> fields) {
        AccidentRemedyFilesCursor result;
		
		if (Objects.isNull(fields)) {
            result = new AccidentRemedyFilesCursor(context);
        } else {
            result = new AccidentRemedyFilesCursor(context, new LinkedHashSet(fields));
        }
        result.copyFieldsFrom(this);
        return  result;
    }
    @Override
    public void copyFieldsFrom(BasicCursor c) {
    	// The cast throws ClassCastException if c is any other cursor type.
    	AccidentRemedyFilesCursor from = (AccidentRemedyFilesCursor) c;
        arFileId = from.arFileId;
        arId = from.arId;
        this.setRecversion(from.getRecversion());
    }

	@Override
	public Iterator<AccidentRemedyFilesCursor> iterator() {
        return new CursorIterator(this);
    }
    
	/**
	 * Together with _objectName, this tells the base cursor which grain and table its rows belong
	 * to.
	 */
	@Override
	protected String _grainName() {
		
		return "accident";
	}

	@Override
	protected String _objectName() {
		
		return "accidentRemedyFiles";
	}


}
