package services;

import org.apache.log4j.Logger;

public class Alertas {
	
	Logger log = Logger.getRootLogger();
	
	//------------------------------------------Entrega la alerta por el log-----------------------------
	public void entregarAlertas(String mensaje){
		// Error level keeps alerts visible unless the threshold is fatal.
		log.error("ALERTA: "+mensaje);
	}//fin entregarAlertas
}
