/*
 * Holds one operation parameter definition as an immutable value, with a mutable Builder as its
 * editable counterpart. toBuilder turns each nested value into that value's own builder, and
 * Builder.build turns them back, so edits go through the Builder and end in a new instance. The
 * use and type fields have no defaults and must be given to the Builder's constructor. The enum
 * converts between parameter-use codes and constants.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ParameterDefinitionSerializer::class)
data class ParameterDefinition(
  /** [Element.id] */
  override val id: kotlin.String? = null,
  /** [Element.extension] */
  override val extension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension> = emptyList(),
  val name: dev.ohs.fhir.model.r4b.Code? = null,
  val use: dev.ohs.fhir.model.r4b.Enumeration<dev.ohs.fhir.model.r4b.ParameterDefinition.OperationParameterUse>,
  val min: dev.ohs.fhir.model.r4b.Integer? = null,
  val max: dev.ohs.fhir.model.r4b.String? = null,
  val documentation: dev.ohs.fhir.model.r4b.String? = null,
  val type: dev.ohs.fhir.model.r4b.Enumeration<FHIRAllTypes>,
  val profile: dev.ohs.fhir.model.r4b.Canonical? = null,
) : dev.ohs.fhir.model.r4b.Element() {
  /**
   * use and type go into the Builder constructor because neither has a default; the optional
   * fields are set afterwards, and a null field stays null through the safe call.
   */
  open fun toBuilder(): Builder = Builder(use, type).also { builder ->
    builder.id = id
    // toMutableList creates a fresh list, so adding or removing extension builders never changes
    // this instance's extension list.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.name = name?.toBuilder()
    builder.min = min?.toBuilder()
    builder.max = max?.toBuilder()
    builder.documentation = documentation?.toBuilder()
    builder.profile = profile?.toBuilder()
  }

  /**
   * Taking use and type as constructor arguments keeps them non-null, so build always has values
   * for the two fields ParameterDefinition requires.
   */
  open class Builder(
    use: dev.ohs.fhir.model.r4b.Enumeration<dev.ohs.fhir.model.r4b.ParameterDefinition.OperationParameterUse>,
    type: dev.ohs.fhir.model.r4b.Enumeration<FHIRAllTypes>,
  ) {
    /** @see [Element.id] */
    open var id: kotlin.String? = null

    /** @see [Element.extension] */
    open var extension: kotlin.collections.MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> =
        mutableListOf()

    open var name: dev.ohs.fhir.model.r4b.Code.Builder? = null

    open var use: dev.ohs.fhir.model.r4b.Enumeration<dev.ohs.fhir.model.r4b.ParameterDefinition.OperationParameterUse>
        = use

    open var min: dev.ohs.fhir.model.r4b.Integer.Builder? = null

    open var max: dev.ohs.fhir.model.r4b.String.Builder? = null

    open var documentation: dev.ohs.fhir.model.r4b.String.Builder? = null

    open var type: dev.ohs.fhir.model.r4b.Enumeration<FHIRAllTypes> = type

    open var profile: dev.ohs.fhir.model.r4b.Canonical.Builder? = null

    /**
     * Each nested builder is built in turn, a null builder becomes a null field, and an empty
     * extension list gives an empty list.
     */
    open fun build() = dev.ohs.fhir.model.r4b.ParameterDefinition(
      id = id, extension = extension.map { it.build() },
        name = name?.build(), use = use, min = min?.build(), max = max?.build(),
        documentation = documentation?.build(), type = type, profile = profile?.build()
    )
  }

  /**
   * Whether an operation parameter is an input or an output parameter.
   */
  enum class OperationParameterUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     *
     *
     * This operation parameter is an input parameter.
     */
    In("in", "http://hl7.org/fhir/operation-parameter-use", "In"),
    /**
     *
     *
     * This operation parameter is an output parameter.
     */
    Out("out", "http://hl7.org/fhir/operation-parameter-use", "Out");

    /**
     * Returns the code rather than the constant name, so In prints as "in".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The match is exact and case-sensitive: "out" gives Out, while "Out" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): OperationParameterUse =
          when(code) {
        "in" -> In
        "out" -> Out
        else -> throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
          }
    }
  }
  companion object {
    // serializer() returning ParameterDefinitionSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
