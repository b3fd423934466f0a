/*
 * Converts a MedicinalProductDefinition to and from a flat, serializable form that follows FHIR's
 * JSON layout. In that layout each primitive field is split into a plain value and an
 * underscore-prefixed Element that carries its id and extensions. Every list is nullable, so a
 * missing list and an empty one end up the same. Decoding fills the surrogate, and toModel then
 * builds the model. Encoding goes the other way: fromModel builds a surrogate, and the serializer
 * writes it out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.MarketingStatus
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable var with a null default, so any absent JSON property decodes to null.
 * Primitive fields use kotlin.String rather than FHIR wrapper types so they serialize as plain
 * JSON strings. Complex values such as CodeableConcept and the nested MedicinalProductDefinition
 * types are kept as model objects and passed through unchanged.
 */
@Serializable
data class MedicinalProductDefinitionSurrogate(
    var id: String? = null,
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var identifier: List<Identifier>? = null,
    var type: CodeableConcept? = null,
    var domain: CodeableConcept? = null,
    var version: String? = null,
    var _version: Element? = null,
    var status: CodeableConcept? = null,
    var statusDate: String? = null,
    var _statusDate: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    var combinedPharmaceuticalDoseForm: CodeableConcept? = null,
    var route: List<CodeableConcept>? = null,
    var indication: String? = null,
    var _indication: Element? = null,
    var legalStatusOfSupply: CodeableConcept? = null,
    var additionalMonitoringIndicator: CodeableConcept? = null,
    var specialMeasures: List<CodeableConcept>? = null,
    var pediatricUseIndicator: CodeableConcept? = null,
    var classification: List<CodeableConcept>? = null,
    var marketingStatus: List<MarketingStatus>? = null,
    var packagedMedicinalProduct: List<CodeableConcept>? = null,
    var ingredient: List<CodeableConcept>? = null,
    var impurity: List<CodeableReference>? = null,
    var attachedDocument: List<Reference>? = null,
    var masterFile: List<Reference>? = null,
    var contact: List<MedicinalProductDefinition.Contact>? = null,
    var clinicalTrial: List<Reference>? = null,
    var code: List<Coding>? = null,
    var name: List<MedicinalProductDefinition.Name>? = null,
    var crossReference: List<MedicinalProductDefinition.CrossReference>? = null,
    var operation: List<MedicinalProductDefinition.Operation>? = null,
    var characteristic: List<MedicinalProductDefinition.Characteristic>? = null,
) {
  // Arguments are passed by position, so their order must follow the MedicinalProductDefinition
  // constructor's parameter order. Each primitive is rebuilt by pairing its value with its
  // underscore Element through the wrapper's of. statusDate is first parsed with
  // FhirDateTime.fromString. Null lists become empty lists through orEmpty. The FHIR String type
  // is written fully qualified because the bare name String here means kotlin.String.
  fun toModel() =
      MedicinalProductDefinition(
          id,
          meta,
          Uri.of(implicitRules, _implicitRules),
          Code.of(language, _language),
          text,
          contained.orEmpty(),
          extension.orEmpty(),
          modifierExtension.orEmpty(),
          identifier.orEmpty(),
          type,
          domain,
          dev.ohs.fhir.model.r4b.String.of(version, _version),
          status,
          DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
          Markdown.of(description, _description),
          combinedPharmaceuticalDoseForm,
          route.orEmpty(),
          Markdown.of(indication, _indication),
          legalStatusOfSupply,
          additionalMonitoringIndicator,
          specialMeasures.orEmpty(),
          pediatricUseIndicator,
          classification.orEmpty(),
          marketingStatus.orEmpty(),
          packagedMedicinalProduct.orEmpty(),
          ingredient.orEmpty(),
          impurity.orEmpty(),
          attachedDocument.orEmpty(),
          masterFile.orEmpty(),
          contact.orEmpty(),
          clinicalTrial.orEmpty(),
          code.orEmpty(),
          name.orEmpty(),
          crossReference.orEmpty(),
          operation.orEmpty(),
          characteristic.orEmpty(),
      )

  companion object {
    // This is the reverse of toModel. Each primitive wrapper is split into value (its value, with
    // statusDate turned to text by toString) and its underscore Element (from toElement). If the
    // wrapper is null, both halves are null. Empty lists become null through ifEmpty, which
    // matches the surrogate's state when a list was absent. For example, a model with an empty
    // route gives route = null here, and toModel turns that back into an empty list, so the round
    // trip keeps it.
    fun fromModel(model: MedicinalProductDefinition) =
        MedicinalProductDefinitionSurrogate(
            id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.ifEmpty { null },
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            identifier = model.identifier.ifEmpty { null },
            type = model.type,
            domain = model.domain,
            version = model.version?.value,
            _version = model.version?.toElement(),
            status = model.status,
            statusDate = model.statusDate?.value?.toString(),
            _statusDate = model.statusDate?.toElement(),
            description = model.description?.value,
            _description = model.description?.toElement(),
            combinedPharmaceuticalDoseForm = model.combinedPharmaceuticalDoseForm,
            route = model.route.ifEmpty { null },
            indication = model.indication?.value,
            _indication = model.indication?.toElement(),
            legalStatusOfSupply = model.legalStatusOfSupply,
            additionalMonitoringIndicator = model.additionalMonitoringIndicator,
            specialMeasures = model.specialMeasures.ifEmpty { null },
            pediatricUseIndicator = model.pediatricUseIndicator,
            classification = model.classification.ifEmpty { null },
            marketingStatus = model.marketingStatus.ifEmpty { null },
            packagedMedicinalProduct = model.packagedMedicinalProduct.ifEmpty { null },
            ingredient = model.ingredient.ifEmpty { null },
            impurity = model.impurity.ifEmpty { null },
            attachedDocument = model.attachedDocument.ifEmpty { null },
            masterFile = model.masterFile.ifEmpty { null },
            contact = model.contact.ifEmpty { null },
            clinicalTrial = model.clinicalTrial.ifEmpty { null },
            code = model.code.ifEmpty { null },
            name = model.name.ifEmpty { null },
            crossReference = model.crossReference.ifEmpty { null },
            operation = model.operation.ifEmpty { null },
            characteristic = model.characteristic.ifEmpty { null },
        )
  }
}
