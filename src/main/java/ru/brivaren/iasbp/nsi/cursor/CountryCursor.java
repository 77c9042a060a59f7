/*
 * Holds one row of the country table in the nsi grain as typed fields and maps it between JDBC
 * results and the Celesta cursor base class. Rows come in through _parseResultInternal, which
 * reads only the columns the cursor's field set accepts, or through the setters and the reflective
 * _setFieldValue. They go out as ordered arrays from _currentValues and _currentKeyValues, with
 * country_id as the single key. _clearBuffer, copyFieldsFrom and _getBufferCopy manage the buffer,
 * and the static on* methods register consumers with the Celesta trigger dispatcher for this
 * class's insert, update and delete events.
 */
package ru.brivaren.iasbp.nsi.cursor;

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

/**
 * Every field is a nullable wrapper type, so an SQL NULL column is held as Java null rather than
 * as 0 or false.
 */
public final class CountryCursor extends Cursor implements Iterable<CountryCursor> {
	private Integer country_id;
	private String name_ru;
	private String name_en;
	private String iso2;
	private String iso3;
	private Integer iso_num;
	private String fips;
	private String capital;
	private Double areasqkm;
	private Integer population;
	private String continent;
	private String languages;
	private String currency;
	private Boolean isDefault;
	public CountryCursor(CallContext context) {
		super(context);
	}
	/**
	 * The field set goes to the base class; _parseResultInternal consults it through inRec, so a
	 * column outside the set is not read from the result set.
	 */
	public CountryCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public Integer getCountry_id() {
		return country_id;
	}
	public void setCountry_id(Integer country_id) {
		this.country_id = country_id;
	}
	public String getName_ru() {
		return name_ru;
	}
	public void setName_ru(String name_ru) {
		this.name_ru = name_ru;
	}
	public String getName_en() {
		return name_en;
	}
	public void setName_en(String name_en) {
		this.name_en = name_en;
	}
	public String getIso2() {
		return iso2;
	}
	public void setIso2(String iso2) {
		this.iso2 = iso2;
	}
	public String getIso3() {
		return iso3;
	}
	public void setIso3(String iso3) {
		this.iso3 = iso3;
	}
	public Integer getIso_num() {
		return iso_num;
	}
	public void setIso_num(Integer iso_num) {
		this.iso_num = iso_num;
	}
	public String getFips() {
		return fips;
	}
	public void setFips(String fips) {
		this.fips = fips;
	}
	public String getCapital() {
		return capital;
	}
	public void setCapital(String capital) {
		this.capital = capital;
	}
	public Double getAreasqkm() {
		return areasqkm;
	}
	public void setAreasqkm(Double areasqkm) {
		this.areasqkm = areasqkm;
	}
	public Integer getPopulation() {
		return population;
	}
	public void setPopulation(Integer population) {
		this.population = population;
	}
	public String getContinent() {
		return continent;
	}
	public void setContinent(String continent) {
		this.continent = continent;
	}
	public String getLanguages() {
		return languages;
	}
	public void setLanguages(String languages) {
		this.languages = languages;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public Boolean getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	
	@Override
	protected void _setFieldValue(String name, Object value)  {
		try {
			Field f = getClass().getDeclaredField(name);
			f.setAccessible(true); 
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);	
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// The key is the single column country_id, so the array always has exactly one element; a
		// null entry means no key is set.
		final Object[] result = new Object[1];
		result[0] = country_id;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("country_id")) {
			// getInt returns 0 for SQL NULL, so wasNull is checked at once to restore null;
			// without this check a NULL id would read as 0.
			country_id = rs.getInt("country_id"); if (rs.wasNull()) { country_id = null; }
		}
		if (inRec("name_ru")) {
			name_ru = rs.getString("name_ru"); if (rs.wasNull()) { name_ru = null; }
		}
		if (inRec("name_en")) {
			name_en = rs.getString("name_en"); if (rs.wasNull()) { name_en = null; }
		}
		if (inRec("iso2")) {
			iso2 = rs.getString("iso2"); if (rs.wasNull()) { iso2 = null; }
		}
		if (inRec("iso3")) {
			iso3 = rs.getString("iso3"); if (rs.wasNull()) { iso3 = null; }
		}
		if (inRec("iso_num")) {
			iso_num = rs.getInt("iso_num"); if (rs.wasNull()) { iso_num = null; }
		}
		if (inRec("fips")) {
			fips = rs.getString("fips"); if (rs.wasNull()) { fips = null; }
		}
		if (inRec("capital")) {
			capital = rs.getString("capital"); if (rs.wasNull()) { capital = null; }
		}
		if (inRec("areasqkm")) {
			// getDouble likewise yields 0.0 for NULL, so a missing area would become 0.0 without
			// the wasNull check.
			areasqkm = rs.getDouble("areasqkm"); if (rs.wasNull()) { areasqkm = null; }
		}
		if (inRec("population")) {
			population = rs.getInt("population"); if (rs.wasNull()) { population = null; }
		}
		if (inRec("continent")) {
			continent = rs.getString("continent"); if (rs.wasNull()) { continent = null; }
		}
		if (inRec("languages")) {
			languages = rs.getString("languages"); if (rs.wasNull()) { languages = null; }
		}
		if (inRec("currency")) {
			currency = rs.getString("currency"); if (rs.wasNull()) { currency = null; }
		}
		if (inRec("isDefault")) {
			// getBoolean yields false for NULL; the wasNull check keeps an unset flag distinct
			// from an explicit false.
			isDefault = rs.getBoolean("isDefault"); if (rs.wasNull()) { isDefault = null; }
		}
		
		// recversion is read outside any inRec check, so every result set passed here must contain
		// that column or getInt throws SQLException.
		setRecversion(rs.getInt("recversion"));
	}
	

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// When withKeys is false, country_id survives while every other column is nulled, so the
		// buffer still identifies the same row.
		if (withKeys) {
			country_id = null;
		}
		name_ru = null;
		name_en = null;
		iso2 = null;
		iso3 = null;
		iso_num = null;
		fips = null;
		capital = null;
		areasqkm = null;
		population = null;
		continent = null;
		languages = null;
		currency = null;
		isDefault = null;
	}
		
	public Object[] _currentValues() {
		// Positions follow the field declaration order: index 0 is country_id and index 13 is
		// isDefault. If a column is added, keep the array size and this order in step with it.
		final Object[] result = new Object[14];
		result[0] = country_id;
		result[1] = name_ru;
		result[2] = name_en;
		result[3] = iso2;
		result[4] = iso3;
		result[5] = iso_num;
		result[6] = fips;
		result[7] = capital;
		result[8] = areasqkm;
		result[9] = population;
		result[10] = continent;
		result[11] = languages;
		result[12] = currency;
		result[13] = isDefault;
		return result;
	}
	
	@Override
	protected void _setAutoIncrement(int val) { }
	
	/**
	 * Each of the six on* methods registers the consumer with the dispatcher under one
	 * TriggerType, keyed by CountryCursor.class; they differ only in that type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, CountryCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, CountryCursor.class, cursorConsumer);
	}
	
	public static void onPreInsert(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, CountryCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, CountryCursor.class, cursorConsumer);
	}
	
	public static void onPreUpdate(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, CountryCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<CountryCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, CountryCursor.class, cursorConsumer);
	}
	
	@Override
	public CountryCursor _getBufferCopy(CallContext context, List<String> fields) {
		CountryCursor result;
		if (Objects.isNull(fields))
			result = new CountryCursor(context);
		else 
			result = new CountryCursor(context, new LinkedHashSet<String>(fields));
		result.copyFieldsFrom(this);
		return result;
	}
	
	public void copyFieldsFrom(BasicCursor c) {
		// The cast throws ClassCastException for any other cursor type. The assignments share
		// references, which holds up because String, Integer, Double and Boolean are immutable;
		// recversion is carried over as well.
		CountryCursor from = (CountryCursor)c;
		country_id = from.country_id;
		name_ru = from.name_ru;
		name_en = from.name_en;
		iso2 = from.iso2;
		iso3 = from.iso3;
		iso_num = from.iso_num;
		fips = from.fips;
		capital = from.capital;
		areasqkm = from.areasqkm;
		population = from.population;
		continent = from.continent;
		languages = from.languages;
		currency = from.currency;
		isDefault = from.isDefault;
		setRecversion(from.getRecversion());
	}
	
	@Override
	public Iterator<CountryCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		return "country";
	}

}
