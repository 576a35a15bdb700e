/*
 * Loads the database settings from a properties file when constructed, then writes the batch's
 * records into their tables over a single JDBC connection that the first call opens and every
 * later call reuses. Each registrar method passes a fixed INSERT statement and its values to
 * insertar, which binds the values in order and runs the statement. verSiExistePersona counts the
 * rows for a rut. An SQL error is printed to the console and swallowed, so the caller carries on:
 * the row is not stored, or the lookup answers 0.
 */
package services;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class ImplmDao {
	
	Properties properties;
	Connection con;
	
	public ImplmDao(){
		CargaPropiedades loadProp = new CargaPropiedades();
		// The path is relative to the working directory. If loading fails, CargaPropiedades only
		// prints an alert, so the connection settings read as null.
		loadProp.cargar("propertiesFalabella/batch.properties");
		properties = loadProp.getProperties();
	}
	
	// One connection for the whole batch, opened at the first call.
	private Connection conectar() throws SQLException{
		// The connection is opened lazily, so building an ImplmDao never touches the database
		// until the first query or insert.
		if(con == null){
			con = DriverManager.getConnection(properties.getProperty("urlBaseDatos"), properties.getProperty("usuarioBaseDatos"), properties.getProperty("claveBaseDatos"));
		}
		return con;
	}
	
	//------------------------------------------Inserta una fila, cada valor como parámetro-----------------------------
	private void insertar(String sql, Object... valores){
		try(PreparedStatement ps = conectar().prepareStatement(sql)){
			// JDBC parameters are 1-based, so valores[0] fills the first placeholder. setObject
			// lets the driver choose the SQL type from each Java value, for example an int boxed
			// to Integer.
			for(int i = 0; i < valores.length; i++){
				ps.setObject(i+1, valores[i]);
			}
			ps.executeUpdate();
		}catch(SQLException e){
			e.printStackTrace();
			// The failure is not rethrown. The batch continues, and only this one row is missing.
			System.out.println("mensaje fatal: ALERTA POR ERROR EN BASE DE DATOS");
		}
	}
	
	// 0 means the rut is not yet in Persona.
	public int verSiExistePersona(String rut){
		try(PreparedStatement ps = conectar().prepareStatement("SELECT COUNT(*) FROM Persona WHERE rut = ?")){
			ps.setString(1, rut);
			try(ResultSet rs = ps.executeQuery()){
				// COUNT(*) always returns exactly one row, so next() is called without checking
				// its result.
				rs.next();
				return rs.getInt(1);
			}
		}catch(SQLException e){
			e.printStackTrace();
			System.out.println("mensaje fatal: ALERTA POR ERROR EN BASE DE DATOS");
			// Because 0 means the rut is not yet in Persona, a database error here makes the
			// person count as new.
			return 0;
		}
	}
	
	// tabla is "Persona" or "PersonaExistentes", set by Lectura, never by the input.
	public void registrarPersona(String nombre, String nombre2, String apellidoPaterno, String apellidoMaterno, String fechaNacimiento, String rut, int edad, String tabla){
		// The table name is joined into the text because placeholders can only stand for values.
		// The seven values fill the seven placeholders in column order.
		insertar("INSERT INTO "+tabla+" (nombre, nombre2, apellidoPaterno, apellidoMaterno, fechaNacimiento, rut, edad) VALUES (?, ?, ?, ?, ?, ?, ?)",
				nombre, nombre2, apellidoPaterno, apellidoMaterno, fechaNacimiento, rut, edad);
	}
	
	public void registrarDeuda(String dmacct, String u5fecve1, String dmamtdlq, String rut, String u5arearesp){
		insertar("INSERT INTO Deuda (dmacct, u5fecve1, dmamtdlq, rut, u5arearesp) VALUES (?, ?, ?, ?, ?)", dmacct, u5fecve1, dmamtdlq, rut, u5arearesp);
	}
	
	public void registrarInformacionCMR(String dmacctg, String dmbname, String rut){
		insertar("INSERT INTO InformacionCMR (dmacctg, dmbname, rut) VALUES (?, ?, ?)", dmacctg, dmbname, rut);
	}
	
	public void registrarFono(String codigoArea, String fono, String rut){
		insertar("INSERT INTO Fono (codigoArea, fono, rut) VALUES (?, ?, ?)", codigoArea, fono, rut);
	}
	
	public void registrarMail(String dmemail, String rut){
		insertar("INSERT INTO Mail (dmemail, rut) VALUES (?, ?)", dmemail, rut);
	}
	
	public void registrarDirecciones(String dmaddr1, String dmaddr3, String dmzip, String dmbaddr1, String dmbaddr3, String rut, String dmbzip, String u5state, String u5bstate){
		insertar("INSERT INTO Direcciones (dmaddr1, dmaddr3, dmzip, dmbaddr1, dmbaddr3, rut, dmbzip, u5state, u5bstate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				dmaddr1, dmaddr3, dmzip, dmbaddr1, dmbaddr3, rut, dmbzip, u5state, u5bstate);
	}
	
	public void registrarEstadisticas(long montosMoraTotal, int contadorConTelefono, int contadorSinTelefono, int contadorRutConMail, int contadorRutSinMail, int contadorPersonasExistentes, int contadorPersonasNuevas){
		// montosMoraTotal is boxed to Long and the counters to Integer before setObject binds
		// them.
		insertar("INSERT INTO Estadisticas (montosMoraTotal, contadorConTelefono, contadorSinTelefono, contadorRutConMail, contadorRutSinMail, contadorPersonasExistentes, contadorPersonasNuevas) VALUES (?, ?, ?, ?, ?, ?, ?)",
				montosMoraTotal, contadorConTelefono, contadorSinTelefono, contadorRutConMail, contadorRutSinMail, contadorPersonasExistentes, contadorPersonasNuevas);
	}
}
