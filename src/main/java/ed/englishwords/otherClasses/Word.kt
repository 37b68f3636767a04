/*
 * Holds an arText and enText pair with its sectionName, compared by value.
 */
package ed.englishwords.otherClasses

data class Word(
	var arText: String?,
	var enText: String?,
	val sectionName: String?
)
