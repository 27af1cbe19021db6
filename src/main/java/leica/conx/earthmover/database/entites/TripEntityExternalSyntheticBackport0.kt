package leica.conx.earthmover.database.entites
