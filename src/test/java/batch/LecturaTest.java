/*
 * Integration tests that build a Lectura, whose constructor runs the whole batch, and then read
 * back through their own connection the rows it wrote. Before each test every table in TABLAS is
 * emptied, so each test starts from an empty database. consultar flattens each row into a string,
 * so a whole table can be compared in one assertEquals. The tests cover the loaded rows, a second
 * run that finds existing people, age calculation, phone normalisation, an injected DAO failure,
 * the stored statistics and a missing input file.
 */
package batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.StringJoiner;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;

import services.CargaPropiedades;
import services.ImplmDao;

// Runs the batch as its main does, on the shipped settings and example, against the database they name.
public class LecturaTest {
	
	/**
	 * vaciarTablas uses this list to empty the tables, and the missing-file test uses it to check
	 * that each table stayed empty.
	 */
	static final String[] TABLAS = {"Persona", "PersonaExistentes", "Deuda", "InformacionCMR", "Fono", "Mail", "Direcciones", "Estadisticas"};
	Properties properties;
	
	@Before
	public void vaciarTablas() throws SQLException{
		CargaPropiedades loadProp = new CargaPropiedades();
		loadProp.cargar("propertiesFalabella/batch.properties");
		properties = loadProp.getProperties();
		for(String tabla : TABLAS){
			// Emptying every table first means the assertions see only the rows written by this
			// test's own Lectura.
			consultar("DELETE FROM "+tabla);
		}
	}
	
	// Each row as its columns joined by "|".
	private List<String> consultar(String sql) throws SQLException{
		List<String> filas = new ArrayList<>();
		// This is a fresh connection for each query, separate from ImplmDao's, and it closes
		// together with the statement.
		try(Connection con = DriverManager.getConnection(properties.getProperty("urlBaseDatos"), properties.getProperty("usuarioBaseDatos"), properties.getProperty("claveBaseDatos"));
				Statement st = con.createStatement()){
			// execute returns true only when there is a result set. For DELETE it is false, so
			// filas stays empty.
			if(st.execute(sql)){
				ResultSet rs = st.getResultSet();
				while(rs.next()){
					StringJoiner fila = new StringJoiner("|");
					for(int i = 1; i <= rs.getMetaData().getColumnCount(); i++){
						fila.add(rs.getString(i));
					}
					filas.add(fila.toString());
				}
			}
		}
		return filas;
	}
	
	private int edad(int ano, int mes, int dia){
		// Period counts only whole years, so a birthday one day in the future gives one year less.
		return Period.between(LocalDate.of(ano, mes, dia), LocalDate.now()).getYears();
	}
	
	@Test
	public void cargaCadaFilaValidaUnaVezYLaSegundaVezComoExistentes() throws SQLException{
		new Lectura();
		
		// The ages are computed at run time, so the expectations stay true as time passes. ORDER
		// BY rut sorts the ruts as text, which puts 7654321-K last.
		assertEquals(Arrays.asList(
				"JUAN|CARLOS|PEREZ|SOTO|15031980|12345678-9|"+edad(1980, 3, 15),
				"MARIA|JOSE|GONZALEZ|ROJAS|01121975|15555555-5|"+edad(1975, 12, 1),
				"PEDRO||MUNOZ|DIAZ|30061990|7654321-K|"+edad(1990, 6, 30)), consultar("SELECT * FROM Persona ORDER BY rut"));
		assertEquals(Arrays.asList(
				"000123456789|10012026|0000150000|12345678-9|COBRANZA",
				"000987654321|05022026|0000075500|15555555-5|JUDICIAL",
				"000111122223|20032026|0000010250|7654321-K|COBRANZA"), consultar("SELECT * FROM Deuda ORDER BY rut"));
		assertEquals(Arrays.asList(
				"5412750012345678|JUAN PEREZ SOTO|12345678-9",
				"5412750087654321|MARIA GONZALEZ ROJAS|15555555-5",
				"5412750011112222|PEDRO MUNOZ DIAZ|7654321-K"), consultar("SELECT * FROM InformacionCMR ORDER BY rut"));
		// The second person has an empty email and still gets a Mail row.
		assertEquals(Arrays.asList("juan.perez@correo.cl|12345678-9", "|15555555-5", "pmunoz@correo.cl|7654321-K"), consultar("SELECT * FROM Mail ORDER BY rut"));
		assertEquals(Arrays.asList(
				"AV SIEMPRE VIVA 742|PROVIDENCIA|7500000|LOS ALERCES 120|NUNOA|12345678-9|7750000|SANTIAGO|METROPOLITANA",
				"CALLE LARGA 55|TEMUCO|4780000|PLAZA CENTRAL 9|TEMUCO|15555555-5|4780000|ARAUCANIA|ARAUCANIA",
				"LOS PINOS 300|VALPARAISO|2340000|LOS PINOS 300|VALPARAISO|7654321-K|2340000|VALPARAISO|VALPARAISO"), consultar("SELECT * FROM Direcciones ORDER BY rut"));
		
		// The tables are not emptied between the two runs, so every rut is found in Persona and
		// this run's person rows go to PersonaExistentes.
		Lectura segunda = new Lectura();
		assertEquals(3, segunda.contadorPersonasExistentes);
		assertEquals(0, segunda.contadorPersonasNuevas);
		// Persona still holds the first run's three rows, and PersonaExistentes holds the same
		// values again.
		assertEquals(consultar("SELECT * FROM Persona ORDER BY rut"), consultar("SELECT * FROM PersonaExistentes ORDER BY rut"));
	}
	
	@Test
	public void restaUnAnoSiElCumpleanosNoHaLlegado(){
		Lectura lectura = new Lectura();
		SimpleDateFormat formato = new SimpleDateFormat("ddMMyyyy");
		Calendar nacimiento = Calendar.getInstance();
		// The birth date is exactly 30 years before today, in the same ddMMyyyy form as the input
		// file's dates, so the birthday falls today and the age is 30.
		nacimiento.add(Calendar.YEAR, -30);
		lectura.setEdad(formato.format(nacimiento.getTime()));
		assertEquals(30, lectura.edad);
		// One day later the birthday has not yet arrived, so the age drops to 29.
		nacimiento.add(Calendar.DAY_OF_MONTH, 1);
		lectura.setEdad(formato.format(nacimiento.getTime()));
		assertEquals(29, lectura.edad);
	}
	
	@Test
	public void normalizaLosFonosConElRutAcortado() throws SQLException{
		Lectura lectura = new Lectura();
		
		// Fono stores the rut without its check digit. Rows are sorted by that rut, then by number
		// as text.
		assertEquals(Arrays.asList(
				"2|226345678|12345678",		// 7 digits, area code 02
				"32|322123456|12345678",	// 7 digits, 2-digit area code
				"0|987654321|12345678",		// 8-digit mobile in the mobile field
				"45|452212345|15555555",	// 6 digits, 2-digit area code
				"0|987654321|15555555"),	// 10 digits starting 09, no area code
				consultar("SELECT * FROM Fono ORDER BY rut, fono"));
		// These count ruts, not numbers: two people had at least one phone, and the third had
		// none.
		assertEquals(2, lectura.contadorConTelefono);
		assertEquals(1, lectura.contadorSinTelefono);
	}
	
	@Test
	public void avisaSiNoPuedeRegistrarUnFono(){
		Lectura lectura = new Lectura();
		// The anonymous subclass overrides only registrarFono. Its constructor still loads the
		// properties.
		lectura.impl = new ImplmDao(){
			@Override
			public void registrarFono(String codigoArea, String fono, String rut){
				throw new IllegalStateException("sin conexión");
			}
		};
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		PrintStream consola = System.out;
		// System.out is swapped to capture the printed alert and is restored in finally, even if
		// evaluaTelefonos throws.
		System.setOut(new PrintStream(salida));
		try{
			// A single 7-digit number with area code "2" is enough to reach the failing
			// registrarFono.
			lectura.evaluaTelefonos("2", "", "", "", "", "6345678", "", "", "", "", "", "", "", "", "", "", "", "12345678-9");
		}finally{
			System.setOut(consola);
		}
		assertTrue(salida.toString().contains("mensaje fatal: ALERTA POR ERROR AL REGISTRAR FONO"));
	}
	
	@Test
	public void guardaLasCifrasDelInforme() throws SQLException{
		new Lectura();
		
		// The columns follow registrarEstadisticas. 235750 is 150000 + 75500 + 10250 from the
		// Deuda rows, followed by 2 and 1 for phones, 2 and 1 for mail, 0 existing and 3 new
		// people.
		assertEquals(Arrays.asList("235750|2|1|2|1|0|3"), consultar("SELECT * FROM Estadisticas"));
	}
	
	@Test
	public void alertaSiFaltaElArchivoYNoRegistraNada() throws SQLException{
		Lectura lectura = new Lectura();
		// The constructor's own run has already filled the tables, so they are emptied again
		// before parser is called directly.
		vaciarTablas();
		StringWriter salida = new StringWriter();
		// Alertas logs through the root logger, so an appender attached there captures its ALERTA
		// lines.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), salida);
		Logger.getRootLogger().addAppender(appender);
		// The missing path is set only on the test's own properties, which are passed directly to
		// parser.
		properties.setProperty("rutaArchivoTxt", "ejemplo/no_existe.txt");
		
		lectura.parser(properties);
		
		// The appender is removed before the assertions, so later tests do not keep writing into
		// this StringWriter.
		Logger.getRootLogger().removeAppender(appender);
		assertTrue(salida.toString().contains("ALERTA: Mensaje"));
		assertTrue(salida.toString().contains("ALERTA POR ARCHIVO NO ENCONTRADO"));
		for(String tabla : TABLAS){
			// Passing the table name as the assertion message shows which table received rows.
			assertEquals(tabla, 0, consultar("SELECT * FROM "+tabla).size());
		}
	}
}
