/*
 * Models the FHIR Identifier data type as an immutable data class that is changed by a round trip
 * through a mutable Builder. toBuilder turns each nested value into its own builder, the caller
 * edits the fields, and build turns them back into a new Identifier. JSON handling goes through
 * IdentifierSerializer. The nested IdentifierUse enum maps wire codes to constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** An identifier intended for computation. */
@Serializable(with = IdentifierSerializer::class)
data class Identifier(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val use: Enumeration<Identifier.IdentifierUse>? = null,
  val type: CodeableConcept? = null,
  val system: Uri? = null,
  val value: String? = null,
  val period: Period? = null,
  val assigner: Reference? = null,
) : Element() {
  /**
   * The extension list is rebuilt with map and toMutableList, so adding or removing entries on the
   * builder leaves this object's list unchanged. The value field is the model's String type, which
   * has a builder, while id is a plain kotlin.String. The use field is an Enumeration and passes
   * over as the same reference.
   */
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.use = use
    b.type = type?.toBuilder()
    b.system = system?.toBuilder()
    b.value = value?.toBuilder()
    b.period = period?.toBuilder()
    b.assigner = assigner?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var use: Enumeration<Identifier.IdentifierUse>? = null
    open var type: CodeableConcept.Builder? = null
    open var system: Uri.Builder? = null
    open var value: String.Builder? = null
    open var period: Period.Builder? = null
    open var assigner: Reference.Builder? = null

    open fun build(): Identifier = Identifier(
      id = id,
      extension = extension.map { it.build() },
      use = use,
      type = type?.build(),
      system = system?.build(),
      value = value?.build(),
      period = period?.build(),
      assigner = assigner?.build(),
    )
  }

  enum class IdentifierUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Usual("usual", "http://hl7.org/fhir/identifier-use", "Usual"),
    Official("official", "http://hl7.org/fhir/identifier-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/identifier-use", "Temp"),
    Secondary("secondary", "http://hl7.org/fhir/identifier-use", "Secondary"),
    Old("old", "http://hl7.org/fhir/identifier-use", "Old"),
    ;

    /**
     * Returning code makes string templates print the wire value, so Temp prints as "temp".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive: "official" yields Official, while "Official" or an
       * empty string throws IllegalArgumentException naming the code. A new constant also needs
       * its own branch here.
       */
      fun fromCode(code: kotlin.String): IdentifierUse =
        when (code) {
          "usual" -> Usual
          "official" -> Official
          "temp" -> Temp
          "secondary" -> Secondary
          "old" -> Old
          else -> throw IllegalArgumentException("Unknown code $code for enum IdentifierUse")
        }
    }
  }
}
