/*
 * Converts a MolecularSequence.StructureVariant to and from a flat serializable form in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. Nested
 * codeable, extension, outer and inner values are handled by their own serializers. toModel builds
 * the model from the surrogate, and fromModel builds the surrogate from the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceStructureVariantInnerSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceStructureVariantOuterSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null rather than
 * failing.
 */
@Serializable
data class MolecularSequenceStructureVariantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var variantType: CodeableConcept? = null,
  var exact: Boolean? = null,
  @SerialName("_exact")
  var _exact: Element? = null,
  var length: Int? = null,
  @SerialName("_length")
  var _length: Element? = null,
  @Serializable(MolecularSequenceStructureVariantOuterSerializer::class)
  var outer: MolecularSequence.StructureVariant.Outer? = null,
  @Serializable(MolecularSequenceStructureVariantInnerSerializer::class)
  var inner: MolecularSequence.StructureVariant.Inner? = null
) {

  /**
   * Null extension lists become empty lists, and Boolean.of and Integer.of merge each raw value
   * with its paired Element into one model primitive.
   */
  fun toModel(): MolecularSequence.StructureVariant =
    MolecularSequence.StructureVariant(
      id = this@MolecularSequenceStructureVariantSurrogate.id,
      extension = this@MolecularSequenceStructureVariantSurrogate.extension ?: emptyList(),
      modifierExtension = this@MolecularSequenceStructureVariantSurrogate.modifierExtension ?: emptyList(),
      variantType = this@MolecularSequenceStructureVariantSurrogate.variantType,
      exact = dev.ohs.fhir.model.r4.Boolean.of(this@MolecularSequenceStructureVariantSurrogate.exact, this@MolecularSequenceStructureVariantSurrogate._exact),
      length = dev.ohs.fhir.model.r4.Integer.of(this@MolecularSequenceStructureVariantSurrogate.length, this@MolecularSequenceStructureVariantSurrogate._length),
      outer = this@MolecularSequenceStructureVariantSurrogate.outer,
      inner = this@MolecularSequenceStructureVariantSurrogate.inner
    )

  companion object {

    // Empty extension lists become null, so toModel turns them back into empty lists. For each
    // primitive, the model's value and toElement() fill the plain and underscore fields; a null
    // exact or length leaves both of its fields null.
    fun fromModel(model: MolecularSequence.StructureVariant): MolecularSequenceStructureVariantSurrogate =
      MolecularSequenceStructureVariantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        variantType = model.variantType,
        exact = model.exact?.value,
        _exact = model.exact?.toElement(),
        length = model.length?.value,
        _length = model.length?.toElement(),
        outer = model.outer,
        inner = model.inner
      )
  }
}
