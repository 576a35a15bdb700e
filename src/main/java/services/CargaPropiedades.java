package services;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class CargaPropiedades {
	
	Properties properties = new Properties();
	
	//------------------------------------------Carga el archivo de propiedades-----------------------------
	public void cargar(String ruta){
		// The path is relative to the working directory, so the batch runs from the project's root.
		try(FileInputStream archivo = new FileInputStream(ruta)){
			properties.load(archivo);
		}catch(IOException e){
			// A missing or unreadable file is only printed; properties stays empty or partly
			// loaded, so lookups then give null.
			e.printStackTrace();
			System.out.println("mensaje fatal: ALERTA POR ERROR AL CARGAR PROPIEDADES "+ruta);
		}
	}//fin cargar
	
	public Properties getProperties(){
		return properties;
	}
}
