-- Schema of the batch: one column per value that services.ImplmDao registers.
CREATE DATABASE IF NOT EXISTS deudores;
USE deudores;

CREATE TABLE IF NOT EXISTS Persona (
	nombre VARCHAR(60), nombre2 VARCHAR(60), apellidoPaterno VARCHAR(60), apellidoMaterno VARCHAR(60),
	fechaNacimiento VARCHAR(8), rut VARCHAR(12), edad INT, INDEX (rut)
);
CREATE TABLE IF NOT EXISTS PersonaExistentes LIKE Persona;

CREATE TABLE IF NOT EXISTS Deuda (
	dmacct VARCHAR(20), u5fecve1 VARCHAR(8), dmamtdlq VARCHAR(20), rut VARCHAR(12), u5arearesp VARCHAR(20)
);
CREATE TABLE IF NOT EXISTS InformacionCMR (
	dmacctg VARCHAR(20), dmbname VARCHAR(60), rut VARCHAR(12)
);
CREATE TABLE IF NOT EXISTS Fono (
	codigoArea VARCHAR(5), fono VARCHAR(20), rut VARCHAR(12)
);
CREATE TABLE IF NOT EXISTS Mail (
	dmemail VARCHAR(60), rut VARCHAR(12)
);
CREATE TABLE IF NOT EXISTS Direcciones (
	dmaddr1 VARCHAR(60), dmaddr3 VARCHAR(60), dmzip VARCHAR(10), dmbaddr1 VARCHAR(60), dmbaddr3 VARCHAR(60),
	rut VARCHAR(12), dmbzip VARCHAR(10), u5state VARCHAR(30), u5bstate VARCHAR(30)
);
CREATE TABLE IF NOT EXISTS Estadisticas (
	montosMoraTotal BIGINT, contadorConTelefono INT, contadorSinTelefono INT, contadorRutConMail INT,
	contadorRutSinMail INT, contadorPersonasExistentes INT, contadorPersonasNuevas INT
);
