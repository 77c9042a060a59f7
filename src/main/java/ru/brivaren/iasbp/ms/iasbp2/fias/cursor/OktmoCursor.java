/*
 * Holds one row of the fias grain's oktmo table in typed fields and lets the inherited Cursor
 * machinery move data between this buffer and the database. The base class fills the fields from a
 * query row through _parseResultInternal, reads them back through _currentValues and
 * _currentKeyValues, and resets them through _clearBuffer. Static on* methods attach trigger
 * callbacks to this cursor class, and _getBufferCopy together with copyFieldsFrom produces a
 * separate cursor holding the same row.
 */
package ru.brivaren.iasbp.ms.iasbp2.fias.cursor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class OktmoCursor extends Cursor implements Iterable<OktmoCursor> {
	/**
	 * The only value returned by _currentKeyValues; boxed so an absent or SQL NULL id is held as
	 * null rather than 0.
	 */
	private Integer id;
	private Integer section;
	private String code;
	private String oktmo;
	private String okato;
	private String name;
	private String info;
	private Boolean status;

	public OktmoCursor(CallContext context) {
		super(context);
	}

	public OktmoCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSection() {
		return section;
	}

	public void setSection(Integer section) {
		this.section = section;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOktmo() {
		return oktmo;
	}

	public void setOktmo(String oktmo) {
		this.oktmo = oktmo;
	}

	public String getOkato() {
		return okato;
	}

	public void setOkato(String okato) {
		this.okato = okato;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	/**
	 * Sets a field by its exact Java name through reflection, so the name must match a declared
	 * field here and the value must fit its type (Integer for id and section, Boolean for status,
	 * String otherwise); any mismatch surfaces as a RuntimeException wrapping the reflection
	 * error.
	 */
	protected void _setFieldValue(String name, Object value) {
		try {
			java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = id;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs)
			throws SQLException {
		// Each column is read only when inRec reports it among the selected fields, so fields
		// outside the selection keep whatever this method last left in them.
		if(inRec("id")) {
			id = rs.getInt("id");
			// getInt yields 0 for SQL NULL, so the wasNull check turns that back into null; a NULL
			// id becomes null, not 0.
			if (rs.wasNull()) {
				id = null;
			}
		}
		if(inRec("section")) {
			section = rs.getInt("section");
			if (rs.wasNull()) {
				section = null;
			}
		}
		if(inRec("code")) {
			code = rs.getString("code");
			if (rs.wasNull()) {
				code = null;
			}
		}
		if(inRec("oktmo")) {
			oktmo = rs.getString("oktmo");
			if (rs.wasNull()) {
				oktmo = null;
			}
		}
		if(inRec("okato")) {
			okato = rs.getString("okato");
			if (rs.wasNull()) {
				okato = null;
			}
		}
		if(inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		}
		if(inRec("info")) {
			info = rs.getString("info");
			if (rs.wasNull()) {
				info = null;
			}
		}
		if(inRec("status")) {
			// getBoolean yields false for SQL NULL, so without the wasNull check a NULL status
			// would read as false.
			status = rs.getBoolean("status");
			if (rs.wasNull()) {
				status = null;
			}
		}
		// recversion is read whether or not it was selected, so any result set passed here must
		// carry that column or getInt throws SQLException.
		setRecversion(rs.getInt("recversion"));
	}

	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false only id survives, so the row's key stays in place while every other
		// column is reset.
		if (withKeys) {
			id = null;
		}
		section = null;
		code = null;
		oktmo = null;
		okato = null;
		name = null;
		info = null;
		status = null;
	}

	public Object[] _currentValues() {
		// Slots follow declaration order, id at 0 through status at 7.
		Object[] result = new Object[8];
		result[0] = id;
		result[1] = section;
		result[2] = code;
		result[3] = oktmo;
		result[4] = okato;
		result[5] = name;
		result[6] = info;
		result[7] = status;
		return result;
	}

	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Registers cursorConsumer with the trigger dispatcher of the given instance for deletes on
	 * this cursor class; the other on* methods do the same for their own trigger type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, OktmoCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, OktmoCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, OktmoCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, OktmoCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, OktmoCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<OktmoCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, OktmoCursor.class, cursorConsumer);
	}

	@Override
	public ru.brivaren.iasbp.ms.iasbp2.fias.cursor.OktmoCursor _getBufferCopy(
			CallContext context, List<String> fields) {
		OktmoCursor result;
		// A null list gives a copy with all fields selected; otherwise the list goes into a
		// LinkedHashSet, which keeps its order and drops repeats, so [name, id, name] becomes
		// {name, id}.
		if (Objects.isNull(fields))
			result = new OktmoCursor(context);
		else
			result = new OktmoCursor(context, new java.util.LinkedHashSet<>(fields));
		// Values and recversion are copied even for fields the new cursor's selection leaves out.
		result.copyFieldsFrom(this);
		return result;
	}

	public void copyFieldsFrom(
			ru.brivaren.celesta.dbutils.BasicCursor c) {
		// The cast throws ClassCastException when c is a cursor of another table class.
		OktmoCursor from = (OktmoCursor) c;
		this.id = from.id;
		this.section = from.section;
		this.code = from.code;
		this.oktmo = from.oktmo;
		this.okato = from.okato;
		this.name = from.name;
		this.info = from.info;
		this.status = from.status;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<OktmoCursor> iterator() {
		return new CursorIterator(this);
	}

	/**
	 * Together with _objectName this names the grain and table the cursor maps to.
	 */
	protected String _grainName() {
		return "fias";
	}

	protected String _objectName() {
		return "oktmo";
	}
}
