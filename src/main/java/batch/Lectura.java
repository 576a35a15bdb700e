/*
 * Reads a fixed-width text file line by line, cuts each accepted row into fields using offsets
 * from a properties file, and records person, debt, account, phone, mail and address data through
 * ImplmDao. Construction does all the work: the constructor loads the properties and calls parser,
 * so main only instantiates the class. Counters held in instance fields build up across rows, and
 * after the last line they are printed and passed to registrarEstadisticas. setEdad writes the
 * shared field edad, which registrarPersona then reads in the same row. Phone fields go through
 * evaluaTelefonos, which rewrites each non-empty number by its length, first digit and area code
 * before registering it.
 */
package batch;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;

import services.Alertas;
import services.CargaPropiedades;
import services.ImplmDao;

public class Lectura {
	
	ImplmDao impl = new ImplmDao();
	Logger log = Logger.getRootLogger();
	Alertas alerta = new Alertas();
	boolean proceso = true;
	/**
	 * Sum of the parsed amount field over every accepted row; it is reported and stored only once
	 * the whole file has been read.
	 */
	long montosMoraTotal = 0;
	int contadorPersonasExistentes = 0;
	int contadorPersonasNuevas = 0;
	int contadorSinTelefono = 0;
	int contadorConTelefono = 0;
	int contadorRutConMail = 0;
	int contadorRutSinMail = 0;
	/**
	 * Starts at 1 and is incremented before each accepted row is processed, so phone output for
	 * the first row prints 2; it only labels console output.
	 */
	int contador=1;
	/**
	 * Age for the current row, overwritten by setEdad on each row before registrarPersona reads
	 * it.
	 */
	int edad = 0;
	boolean valida = false;
	
	
	/**
	 * Loads the properties from a path relative to the working directory and then parses at once,
	 * so creating the object runs the entire batch.
	 */
	public Lectura(){
		CargaPropiedades loadProp = new CargaPropiedades();
		loadProp.cargar("propertiesFalabella/batch.properties");
		parser(loadProp.getProperties());
	}
	
	public static void main(String[] args){
		new Lectura();
	}
	
	/**
	 * Streams the file one line at a time, registers each accepted row through the DAO as it goes,
	 * and finishes by printing and storing the totals.
	 */
	public void parser(Properties properties){

		FileReader f = null;		
		try {
			f = new FileReader(properties.getProperty("rutaArchivoTxt"));
		} catch (FileNotFoundException e) {
			// When the file is missing, f stays null, so the whole read is skipped and no
			// statistics are stored; only the alert and the log entry remain.
			alerta.entregarAlertas("Mensaje");
			log.fatal("mensaje fatal: ALERTA POR ARCHIVO NO ENCONTRADO. FileNotFoundException");
		}
		
		if(f!=null){
			BufferedReader b = new BufferedReader(f);
			String cadena;
			int filaHasta=0;
			try{
				while((cadena = b.readLine())!=null) {
					//----------------------------------------------------------LEE FILAS
					if(filaHasta < 99999999 && cadena.length() == Integer.parseInt(properties.getProperty("cantidadCaracteresPorFila")) ){
						// Reached only for rows whose length equals cantidadCaracteresPorFila, a
						// property that is parsed again for every line; rows of other lengths are
						// skipped and not counted anywhere.
						filaHasta++;
						contador++;						
						
						// Each field is substring(ubicacion, largo), so the largo property acts as
						// an end index, not a length: ubicacion 10 with largo 18 gives the 8
						// characters from offset 10. An end past the row length throws
						// StringIndexOutOfBoundsException, which nothing here catches.
						String dmacctg = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmacctg")),Integer.parseInt(properties.getProperty("largoDmacctg"))).trim();
						String dmacct = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmacct")),Integer.parseInt(properties.getProperty("largoDmacct"))).trim();
						
						String u5nombre = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5nombre")),Integer.parseInt(properties.getProperty("largoU5nombre"))).trim();
						String u5nombre2 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5nombre2")),Integer.parseInt(properties.getProperty("largoU5nombre2"))).trim();
						String u5apepat = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5apepat")),Integer.parseInt(properties.getProperty("largoU5apepat"))).trim();
						String u5apemat = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5apemat")),Integer.parseInt(properties.getProperty("largoU5apemat"))).trim();
						String u5fecnac = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5fecnac")),Integer.parseInt(properties.getProperty("largoU5fecnac"))).trim();
						// The raw birth-date field must begin with 8 digits in ddMMyyyy order,
						// because setEdad slices it at fixed positions.
						setEdad(u5fecnac);
						
						String dmbname = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbname")),Integer.parseInt(properties.getProperty("largoDmbname"))).trim();
						
						String u5fecve1 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5fecve1")),Integer.parseInt(properties.getProperty("largoU5fecve1"))).trim();
						// Kept as text for registrarDeuda and also added to the running total
						// below.
						String dmamtdlq = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmamtdlq")),Integer.parseInt(properties.getProperty("largoDmamtdlq"))).trim();
						// A non-numeric or blank amount throws NumberFormatException, which is not
						// an IOException. It escapes parser after the reader is closed.
						// Rows already registered stay registered.
						montosMoraTotal = montosMoraTotal + Long.parseLong(dmamtdlq);
												
						
						String u5adcphone1 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adcphone1")),Integer.parseInt(properties.getProperty("largoU5adcphone1"))).trim();
						String u5adcphone2 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adcphone2")),Integer.parseInt(properties.getProperty("largoU5adcphone2"))).trim();
						String u5adcphone3 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adcphone3")),Integer.parseInt(properties.getProperty("largoU5adcphone3"))).trim();
						String u5adcphone4 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adcphone4")),Integer.parseInt(properties.getProperty("largoU5adcphone4"))).trim();
						String u5adcphone5 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adcphone5")),Integer.parseInt(properties.getProperty("largoU5adcphone5"))).trim();
						String u5adphone1 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adphone1")),Integer.parseInt(properties.getProperty("largoU5adphone1"))).trim();
						String u5adphone2 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adphone2")),Integer.parseInt(properties.getProperty("largoU5adphone2"))).trim();
						String u5adphone3 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adphone3")),Integer.parseInt(properties.getProperty("largoU5adphone3"))).trim();
						String u5adphone4 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adphone4")),Integer.parseInt(properties.getProperty("largoU5adphone4"))).trim();
						String u5adphone5 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5adphone5")),Integer.parseInt(properties.getProperty("largoU5adphone5"))).trim();
						String u5acfax = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5acfax")),Integer.parseInt(properties.getProperty("largoU5acfax"))).trim();
						String u5fax = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5fax")),Integer.parseInt(properties.getProperty("largoU5fax"))).trim();
						
						String dmemail = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmemail")),Integer.parseInt(properties.getProperty("largoDmemail"))).trim();
						// Mail presence is counted once per row, so a rut that appears on two rows
						// is counted twice.
						if(tieneContenido(dmemail)){
							contadorRutConMail++;						
						}else{
							contadorRutSinMail++;
						}						
												
						
						String dmaddr1 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmaddr1")),Integer.parseInt(properties.getProperty("largoDmaddr1"))).trim();
						String dmaddr3 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmaddr3")),Integer.parseInt(properties.getProperty("largoDmaddr3"))).trim();
						String u5state = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5state")),Integer.parseInt(properties.getProperty("largoU5state"))).trim();
						String dmacode = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmacode")),Integer.parseInt(properties.getProperty("largoDmacode"))).trim();
						String dmphone = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmphone")),Integer.parseInt(properties.getProperty("largoDmphone"))).trim();
						String dmcphone = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmcphone")),Integer.parseInt(properties.getProperty("largoDmcphone"))).trim();
						String dmzip = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmzip")),Integer.parseInt(properties.getProperty("largoDmzip"))).trim();
						
						String dmbaddr1 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbaddr1")),Integer.parseInt(properties.getProperty("largoDmbaddr1"))).trim();
						String dmbaddr3 = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbaddr3")),Integer.parseInt(properties.getProperty("largoDmbaddr3"))).trim();
						String u5bstate = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5bstate")),Integer.parseInt(properties.getProperty("largoU5bstate"))).trim();
						String dmbacode = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbacode")),Integer.parseInt(properties.getProperty("largoDmbacode"))).trim();
						String dmbphone = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbphone")),Integer.parseInt(properties.getProperty("largoDmbphone"))).trim();
						String dmbzip = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionDmbzip")),Integer.parseInt(properties.getProperty("largoDmbzip"))).trim();

						String rut = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionRut")),Integer.parseInt(properties.getProperty("largoRut"))).trim();
						String u5arearesp = cadena.substring(Integer.parseInt(properties.getProperty("ubicacionU5arearesp")),Integer.parseInt(properties.getProperty("largoU5arearesp"))).trim();

						//-----------------------------------------------------------------REGISTRO---------------------------------------------------			
						
						
						if(rut.substring(0,1).equals("0")){
							// Only one leading zero is removed, so "00123" becomes "0123"; an
							// empty rut throws in the check above.
							rut = rut.substring(1,rut.length());
						}						
						
						String tabla = "";						
						
						// A result of 0 means the rut was not found, and that sends the person to
						// table Persona; any other value sends it to PersonaExistentes and adds to
						// the matching counter.
						if(impl.verSiExistePersona(rut) == 0){
							tabla = "Persona";
							contadorPersonasNuevas++;
						}else{
							tabla = "PersonaExistentes";
							contadorPersonasExistentes++;
						}
						
						// edad here is the value setEdad stored from this same row's birth date.
						impl.registrarPersona(u5nombre.trim(), u5nombre2.trim(), u5apepat.trim(), u5apemat.trim(), u5fecnac.trim(), rut.trim(), edad, tabla);
						
						impl.registrarDeuda(dmacct.trim(), u5fecve1.trim(), dmamtdlq.trim(), rut.trim(), u5arearesp.trim());
						
						impl.registrarInformacionCMR(dmacctg.trim(), dmbname.trim(), rut.trim());
						
						// Registers each non-empty phone and adds exactly one to either the
						// with-phone or the without-phone counter for this row.
						evaluaTelefonos(u5adcphone1.trim(), u5adcphone2.trim(), u5adcphone3.trim(), u5adcphone4.trim(), u5adcphone5.trim(), u5adphone1.trim(), u5adphone2.trim(), 
								u5adphone3.trim(), u5adphone4.trim(), u5adphone5.trim(), u5acfax.trim(), u5fax.trim(), dmacode.trim(), dmphone.trim(), dmcphone.trim(), dmbacode.trim(), dmbphone.trim(), rut.trim());
						
						impl.registrarMail(dmemail.trim(), rut.trim());
						
						impl.registrarDirecciones(dmaddr1.trim(), dmaddr3.trim(), dmzip.trim(), dmbaddr1.trim(), dmbaddr3.trim(), rut.trim(), dmbzip.trim(), u5state.trim(), u5bstate.trim());
						
					}

				} System.out.println("**********************INFORME GENERAL*************************");
				System.out.println("Cantidad de personas que SI existían: "+contadorPersonasExistentes);
				System.out.println("Cantidad de personas que NO existían: "+contadorPersonasNuevas);
				System.out.println("Total Mora: "+montosMoraTotal);
				System.out.println("Estadística Total para Fonos:");
				System.out.println("Personas con teléfono: "+contadorConTelefono);
				System.out.println("Personas sin teléfono: "+contadorSinTelefono);
				System.out.println("Personas con mail: "+contadorRutConMail);
				System.out.println("Personas sin mail: "+contadorRutSinMail);
				System.out.println("**************************************************************");
				// Runs only if reading reaches end of file without an IOException; an exception
				// thrown while processing a row skips both the report and this call.
				impl.registrarEstadisticas(montosMoraTotal, contadorConTelefono, contadorSinTelefono, contadorRutConMail, contadorRutSinMail, contadorPersonasExistentes, contadorPersonasNuevas);

			}catch(IOException e){
				e.printStackTrace();
				System.out.println("mensaje fatal: ALERTA POR ERROR AL LEER ARCHIVO");
			}finally{
				try{
					// Runs in the finally block, so the reader and the underlying FileReader are
					// closed even when a row throws an unchecked exception.
					b.close();
				}catch(IOException e){
					e.printStackTrace();
					System.out.println("mensaje fatal: ALERTA POR ERROR AL CERRAR ARCHIVO");
				}
			}
		}
	}//fin parser
	
	/**
	 * Returns false for an empty string or a single space. Callers pass trimmed values, so a field
	 * made only of blanks counts as empty.
	 */
	public boolean tieneContenido(String arg){
		
		if(arg.length()==0||arg.equals(" ")||arg.equals("")||arg==null||arg.equals(null)){			
			return false;
		}else{
			return true;
		}
	}

	//------------------------------------------Calcula Edad-----------------------------
	public void setEdad(String entrada){

		// Rebuilds dd/MM/yyyy from the first eight characters so that it splits the same way as
		// today's date formatted below.
		String fecha_nac = entrada.substring(0,2)+"/"+entrada.substring(2,4)+"/"+entrada.substring(4,8);	

		int anos; 
		int mes;
		int dia;

		Date fechaActual = new Date(); 
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy"); 
		String hoy = formato.format(fechaActual); 
		String[] dat1 = fecha_nac.split("/");
		String[] dat2 = hoy.split("/"); 

		// The year difference drops by one if this year's birthday has not been reached. Example:
		// born 15/08/1990, today 10/08/2024 gives years 34, months 0, days -5, so the age is 33.
		anos=Integer.parseInt(dat2[2])-Integer.parseInt(dat1[2]); 
		mes=Integer.parseInt(dat2[1])-Integer.parseInt(dat1[1]); 
		if (mes<0){
			anos=anos-1; 
		}else if (mes==0) { 
			dia=Integer.parseInt(dat2[0])-Integer.parseInt(dat1[0]); 
			if (dia<0) 
			{
				anos=anos-1; 
			} 
		}
		
		// The result goes into the shared field rather than being returned, so parser must call
		// this before registrarPersona on every row.
		edad = anos;	
	}//fin setEdad

	//------------------------------------------Evaluo Telefonos-----------------------------
	public void evaluaTelefonos(String u5adcphone1, String u5adcphone2, String u5adcphone3, String u5adcphone4, String u5adcphone5, 
			String u5adphone1, String u5adphone2, String u5adphone3, String u5adphone4, String u5adphone5, String u5acfax, String u5fax, 
			String dmacode, String dmphone, String dmcphone, String dmbacode, String dmbphone, String rut){
		
			// Pairs each number with its own area code: the five adphone fields with the matching
			// adcphone, dmphone with dmacode, u5fax with u5acfax, dmbphone with dmbacode, and
			// dmcphone with a forced "0". A row counts as having a phone if any of the nine
			// numbers is non-empty.
			boolean traeFono = false;
		
			if(tieneContenido(u5adphone1)){
				traeFono = true;
				normalizacionDeFormatos(u5adcphone1, u5adphone1, rut);
			}
			if(tieneContenido(u5adphone2)){
				traeFono = true;
				normalizacionDeFormatos(u5adcphone2, u5adphone2, rut);
			}
			if(tieneContenido(u5adphone3)){
				traeFono = true;
				normalizacionDeFormatos(u5adcphone3, u5adphone3, rut);
			}
			if(tieneContenido(u5adphone4)){
				traeFono = true;
				normalizacionDeFormatos(u5adcphone4, u5adphone4, rut);
			}
			if(tieneContenido(u5adphone5)){
				traeFono = true;
				normalizacionDeFormatos(u5adcphone5, u5adphone5, rut);
			}
			if(tieneContenido(dmphone)){
				traeFono = true;
				normalizacionDeFormatos(dmacode, dmphone, rut);
			}
			if(tieneContenido(u5fax)){
				traeFono = true;
				normalizacionDeFormatos(u5acfax, u5fax, rut);
			}
			if(tieneContenido(dmcphone)){
				traeFono = true;
				normalizacionDeFormatos("0", dmcphone, rut);
			}
			if(tieneContenido(dmbphone)){
				traeFono = true;
				normalizacionDeFormatos(dmbacode, dmbphone, rut);
			}
			
			if(traeFono==true){
				contadorConTelefono++;
			}else{
				contadorSinTelefono++;
			}
	}//fin evaluaTelefonos
	
	private boolean esFijo6(String fono){		
		
		// True only when the first character is a digit from 2 to 9 and the number has exactly 6
		// characters; an empty string throws here.
		String primerCaracter = fono.substring(0,1);		
		
		if(primerCaracter.trim().equals("2")
				||primerCaracter.trim().equals("3")
				||primerCaracter.trim().equals("4")
				||primerCaracter.trim().equals("5")
				||primerCaracter.trim().equals("6")
				||primerCaracter.trim().equals("7")
				||primerCaracter.trim().equals("8")
				||primerCaracter.trim().equals("9")){
			if(fono.length() == 6){
				return true;				
			}else{
				return false;				
			}			
		}else{
			return false;
		}
	}
	
	private boolean esFijo7(String fono){		
		
		// Same test as esFijo6 but for exactly 7 characters, e.g. "2345678" passes and "1234567"
		// does not.
		String primerCaracter = fono.substring(0,1);		
		
		if(primerCaracter.equals("2")
				||primerCaracter.equals("3")
				||primerCaracter.equals("4")
				||primerCaracter.equals("5")
				||primerCaracter.equals("6")
				||primerCaracter.equals("7")
				||primerCaracter.equals("8")
				||primerCaracter.equals("9")){
			if(fono.length() == 7){
				return true;			
			}else{				
				return false;				
			}			
		}else{
			return false;
		}
	}
	
	private boolean esFijo8(String fono){		
		
		// Same first-digit rule with exactly 8 characters; note that esCelular also accepts
		// 8-character numbers that start with 4 to 9.
		String primerCaracter = fono.substring(0,1);		
		
		if(primerCaracter.equals("2")
				||primerCaracter.equals("3")
				||primerCaracter.equals("4")
				||primerCaracter.equals("5")
				||primerCaracter.equals("6")
				||primerCaracter.equals("7")
				||primerCaracter.equals("8")
				||primerCaracter.equals("9")){
			if(fono.length() == 8){
				return true;			
			}else{
				return false;				
			}			
		}else{
			return false;
		}
	}
	
	public static boolean esCelular(String fono){
		
		// True for exactly 8 characters starting with 4 to 9, e.g. "91234567"; a leading 2 or 3 is
		// rejected.
		String primerCaracter = fono.substring(0,1);		
				
		if(primerCaracter.equals("4") || primerCaracter.equals("5") || primerCaracter.equals("6") || primerCaracter.equals("7") || primerCaracter.equals("8") || primerCaracter.equals("9")){
			if(fono.length()==8){
				return true;			
			}else{
				return false;				
			}			
		}else{
			return false;
		}
	}
	
	private void normalizacionDeFormatos(String codigoArea, String fono, String rut){
		
		// A blank area code becomes "0", which steers the number toward the mobile branch below.
		if(!tieneContenido(codigoArea)){
			codigoArea="0";
		}		
		
		String fonoProcesado = fono;
		// The rut loses its last two characters before the phone is stored, e.g. "12345678-9"
		// becomes "12345678".
		rut = rut.substring(0, rut.length()-2);		
		
		// The round trip through int removes leading zeros, so "02" becomes "2" and "032" becomes
		// "32". A non-numeric code throws here, outside the try, and the exception leaves
		// evaluaTelefonos and parser.
		int codigoAreaInt = Integer.valueOf(codigoArea);
		codigoArea = String.valueOf(codigoAreaInt);
		
		try{					
			// Branches are tested in order and the first match wins. Examples: area "0" with
			// "91234567" gives "991234567"; area "2" with "2345678" gives "222345678" before the
			// two-digit rule is tried; area "32" with "2345678" gives "322345678".
			if (esCelular(fono) && codigoArea.substring(0,1).equals("0")) {				
				fonoProcesado="9"+fono;
				valida = true;		
			}
			else if (esFijo7(fono) && codigoArea.equals("2")) {				
				fonoProcesado=""+codigoArea+"2"+fono;
				valida = true;
			}
			else if (esFijo7(fono) && codigoArea.length()==2) {				
				fonoProcesado=""+codigoArea+fono;
				valida = true;
			}
			else if (esFijo6(fono) && codigoArea.length()==2) {				
				// With a two-digit code, "32" and "234567" give "322234567"; with a one-digit
				// code, "2" and "234567" give "222234567".
				fonoProcesado=""+codigoArea+"2"+fono;
				valida = true;
			}
			else if (esFijo6(fono) && codigoArea.length()==1) {				
				fonoProcesado=""+codigoArea+"22"+fono;
				valida = true;
			}
			else if(fono.length() == 10 && fono.substring(0, 2).equals("09")){			
			    // Ten characters starting with "09" lose the leading zero, e.g. "0912345678"
			    // becomes "912345678".
			    fonoProcesado = fono.substring(1, fono.length());
			    valida = true;
			}
			else if(fono.length() == 9 && fono.substring(0, 2).equals("08")){
				
				// Nine characters starting with "08" have the zero replaced by 9, e.g. "081234567"
				// becomes "981234567"; the "09" and "07" branches below do the same.
				fonoProcesado ="9"+fono.substring(1, fono.length());
				valida = true;
			}
			else if(fono.length() == 9 && fono.substring(0, 2).equals("09")){
				fonoProcesado = "9"+fono.substring(1, fono.length());
				valida = true;
			}
			else if(fono.length() == 9 && fono.substring(0, 2).equals("07")){
				fonoProcesado = "9"+fono.substring(1, fono.length());
				valida = true;
			}
			else if(fono.length() == 10 && fono.substring(0, 2).equals("07")){
				// Ten characters starting with "07" only lose the zero, e.g. "0712345678" becomes
				// "712345678".
				fonoProcesado = fono.substring(1, fono.length());
				valida = true;
			}
			// Runs even when no branch matched, in which case the number is stored exactly as
			// received, together with the normalized area code.
			impl.registrarFono(codigoArea, fonoProcesado, rut);
			System.out.println("");
			System.out.println("Vuelta N°"+contador);
		}catch(Exception e){
			// A failure while building or registering this number is printed, and the caller goes
			// on to the row's remaining phones.
			e.printStackTrace();
			System.out.println("mensaje fatal: ALERTA POR ERROR AL REGISTRAR FONO");
		}
	
	}
}
