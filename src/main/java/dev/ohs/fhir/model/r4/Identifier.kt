package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A technical identifier - identifies some entity uniquely and unambiguously.
 */
@Serializable(with = IdentifierSerializer::class)
data class Identifier(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  /**
   * The purpose of this identifier.
   */
  val use: Enumeration<IdentifierUse>? = null,
  /**
   * Description of identifier.
   */
  val type: CodeableConcept? = null,
  /**
   * The namespace for the identifier value.
   */
  val system: Uri? = null,
  /**
   * The value that is unique.
   */
  val value: String? = null,
  /**
   * Time period when id is/was valid for use.
   */
  val period: Period? = null,
  /**
   * Organization that issued id (may be just text).
   */
  val assigner: Reference? = null,
) : Element() {
  /**
   * Each nested field is turned into its own builder; use has no builder and is passed on as is.
   */
  fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = this@Identifier.id
    builder.extension = this@Identifier.extension.map { it.toBuilder() }.toMutableList()
    builder.use = this@Identifier.use
    builder.type = this@Identifier.type?.toBuilder()
    builder.system = this@Identifier.system?.toBuilder()
    builder.value = this@Identifier.value?.toBuilder()
    builder.period = this@Identifier.period?.toBuilder()
    builder.assigner = this@Identifier.assigner?.toBuilder()
    return builder
  }

  open class Builder {
    open var id: kotlin.String? = null

    open var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * The purpose of this identifier.
     */
    open var use: Enumeration<IdentifierUse>? = null

    /**
     * Description of identifier.
     */
    open var type: CodeableConcept.Builder? = null

    /**
     * The namespace for the identifier value.
     */
    open var system: Uri.Builder? = null

    /**
     * The value that is unique.
     */
    open var value: String.Builder? = null

    /**
     * Time period when id is/was valid for use.
     */
    open var period: Period.Builder? = null

    /**
     * Organization that issued id (may be just text).
     */
    open var assigner: Reference.Builder? = null

    /**
     * An absent nested builder yields a null field and an empty extension list yields an empty
     * one. Every call builds fresh nested values.
     */
    fun build(): Identifier =
      Identifier(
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
    val display: kotlin.String,
) {
    Usual("usual", "http://hl7.org/fhir/identifier-use", "Usual"),
    Official("official", "http://hl7.org/fhir/identifier-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/identifier-use", "Temp"),
    Secondary("secondary", "http://hl7.org/fhir/identifier-use", "Secondary"),
    Old("old", "http://hl7.org/fhir/identifier-use", "Old"),
    ;

    /**
     * Prints the wire code, not the constant name, so Official becomes "official".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive, so "Official" or an empty string throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): IdentifierUse = when (code) {
        "usual" -> Usual
        "official" -> Official
        "temp" -> Temp
        "secondary" -> Secondary
        "old" -> Old
        else -> throw IllegalArgumentException("Unknown code ${code} for enum IdentifierUse")
      }
    }
  }

  companion object {
  }
}
