// Stands in for the recovery tool's name database.UserRef: a user's node in the database
// (users/<id>), which is a Firebase DatabaseReference.
package database

typealias UserRef = com.google.firebase.database.DatabaseReference
