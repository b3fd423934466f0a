/*
 * Converts the manufacturing business operation of a MedicinalProduct between the domain model and
 * a flat kotlinx.serialization form. Decoding fills the surrogate, and toModel builds the model
 * from it. fromModel goes the other way before encoding. Lists that are null here become empty
 * lists in the model, and empty lists become null again. The effectiveDate primitive is split into
 * its text value and its element part, and later joined back together.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each nested FHIR type is read and written through its own serializer. Following FHIR JSON,
 * "_effectiveDate" holds the primitive's id and extensions, while effectiveDate holds only its
 * text.
 */
@Serializable
internal data class MedicinalProductManufacturingBusinessOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var operationType: CodeableConcept? =
    null,
  @Serializable(with = IdentifierSerializer::class)
  var authorisationReferenceNumber: Identifier? = null,
  var effectiveDate: String? = null,
  @SerialName("_effectiveDate") var _effectiveDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var confidentialityIndicator: CodeableConcept? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var regulator: Reference? = null
) {
  /**
   * The effectiveDate text is parsed by FhirDateTime.fromString, and DateTime.of joins it with the
   * _effectiveDate element.
   */
  fun toModel() =
    MedicinalProduct.ManufacturingBusinessOperation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      operationType = operationType,
      authorisationReferenceNumber = authorisationReferenceNumber,
      effectiveDate = DateTime.of(FhirDateTime.fromString(effectiveDate), _effectiveDate),
      confidentialityIndicator = confidentialityIndicator,
      manufacturer = manufacturer.orEmpty(),
      regulator = regulator
    )

  companion object {
    // Empty model lists are stored as null. For example, manufacturer = emptyList() becomes null,
    // and toModel turns it back into emptyList(). Both effectiveDate fields are null when
    // model.effectiveDate is null.
    fun fromModel(model: MedicinalProduct.ManufacturingBusinessOperation) =
      MedicinalProductManufacturingBusinessOperationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        operationType = model.operationType,
        authorisationReferenceNumber = model.authorisationReferenceNumber,
        effectiveDate = model.effectiveDate?.value?.toString(),
        _effectiveDate = model.effectiveDate?.toElement(),
        confidentialityIndicator = model.confidentialityIndicator,
        manufacturer = model.manufacturer.ifEmpty { null },
        regulator = model.regulator
      )
  }
}
