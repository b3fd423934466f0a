/*
 * Converts one processing step of a biologically derived product between the model and its
 * serializable form. toModel runs after decoding and fromModel before encoding. procedure,
 * additive and the time choice are each handled by their own serializer, so only description and
 * the lists are reshaped here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductProcessingTimeSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is optional. description carries its Element data in _description.
 */
@Serializable
internal data class BiologicallyDerivedProductProcessingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var procedure: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var additive: Reference? = null,
  @Serializable(with = BiologicallyDerivedProductProcessingTimeSerializer::class)
  var time: BiologicallyDerivedProduct.Processing.Time? = null,
) {
  /**
   * Wraps description as the model's String type and replaces null extension lists with empty
   * ones. procedure, additive and time pass through as already decoded.
   */
  fun toModel(): BiologicallyDerivedProduct.Processing =
    BiologicallyDerivedProduct.Processing(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      procedure = procedure,
      additive = additive,
      time = time,
    )

  companion object {
    // Splits description into its value and Element and maps empty extension lists to null.
    fun fromModel(model: BiologicallyDerivedProduct.Processing): BiologicallyDerivedProductProcessingSurrogate =
      BiologicallyDerivedProductProcessingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        procedure = model.procedure,
        additive = model.additive,
        time = model.time,
      )
  }
}
