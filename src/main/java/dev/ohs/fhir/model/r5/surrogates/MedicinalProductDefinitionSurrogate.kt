/*
 * Converts a MedicinalProductDefinition to and from a flat, serializable shape that mirrors FHIR
 * JSON, in which each primitive is split into a plain value property and an underscore-prefixed
 * Element property. kotlinx.serialization handles this class using the per-field serializers named
 * in its annotations. toModel turns a decoded surrogate into the model, and fromModel builds a
 * surrogate from the model for encoding. Repeating fields are nullable lists here but non-null
 * lists in the model, so the two methods translate between null and empty in opposite directions.
 * Complex fields such as meta, text and the CodeableConcept fields are passed across unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MarketingStatus
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MarketingStatusSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionContactSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCrossReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNameSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionOperationSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any key still decodes, and under
 * kotlinx.serialization's default settings a property left at null is not written on encoding.
 * Properties such as implicitRules and _implicitRules form pairs: the first holds the primitive's
 * value as text, and the second holds the Element that FHIR JSON carries alongside that value.
 */
@Serializable
data class MedicinalProductDefinitionSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var domain: CodeableConcept? = null,
    var version: String? = null,
    var _version: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var status: CodeableConcept? = null,
    var statusDate: String? = null,
    var _statusDate: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var combinedPharmaceuticalDoseForm: CodeableConcept? = null,
    var route: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var indication: String? = null,
    var _indication: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var legalStatusOfSupply: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var additionalMonitoringIndicator: CodeableConcept? = null,
    var specialMeasures: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var pediatricUseIndicator: CodeableConcept? = null,
    var classification: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var marketingStatus: List<@Serializable(with = MarketingStatusSerializer::class) MarketingStatus>? = null,
    var packagedMedicinalProduct: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var comprisedOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var ingredient: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var impurity: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
    var attachedDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var masterFile: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var contact: List<@Serializable(with = MedicinalProductDefinitionContactSerializer::class) MedicinalProductDefinition.Contact>? = null,
    var clinicalTrial: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var code: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
    var name: List<@Serializable(with = MedicinalProductDefinitionNameSerializer::class) MedicinalProductDefinition.Name>? = null,
    var crossReference: List<@Serializable(with = MedicinalProductDefinitionCrossReferenceSerializer::class) MedicinalProductDefinition.CrossReference>? = null,
    var operation: List<@Serializable(with = MedicinalProductDefinitionOperationSerializer::class) MedicinalProductDefinition.Operation>? = null,
    var characteristic: List<@Serializable(with = MedicinalProductDefinitionCharacteristicSerializer::class) MedicinalProductDefinition.Characteristic>? = null
)
{
    // Rebuilds the model by recombining each value/underscore pair with the of factory of the
    // matching typed primitive (Uri, Code, the model's own String, DateTime, Markdown). Each null
    // list is replaced with emptyList(), so the model never receives a null list. Single complex
    // fields stay nullable and pass through as they are.
    fun toModel(): MedicinalProductDefinition {
        // version uses the fully qualified dev.ohs.fhir.model.r5.String because the bare name
        // String in this file means kotlin.String, which the surrogate's properties use.
        // statusDate is first parsed from text by FhirDateTime.fromString and then paired with
        // _statusDate, so the text that fromModel writes with toString must be one that fromString
        // reads back. For example, route = null yields route = emptyList(), while a list of two
        // route codes is passed on as that same two-element list.
        return MedicinalProductDefinition(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            identifier = identifier ?: emptyList(),
            type = type,
            domain = domain,
            version = dev.ohs.fhir.model.r5.String.of(version, _version),
            status = status,
            statusDate = DateTime.of((FhirDateTime.fromString(statusDate)), _statusDate),
            description = Markdown.of(description, _description),
            combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm,
            route = route ?: emptyList(),
            indication = Markdown.of(indication, _indication),
            legalStatusOfSupply = legalStatusOfSupply,
            additionalMonitoringIndicator = additionalMonitoringIndicator,
            specialMeasures = specialMeasures ?: emptyList(),
            pediatricUseIndicator = pediatricUseIndicator,
            classification = classification ?: emptyList(),
            marketingStatus = marketingStatus ?: emptyList(),
            packagedMedicinalProduct = packagedMedicinalProduct ?: emptyList(),
            comprisedOf = comprisedOf ?: emptyList(),
            ingredient = ingredient ?: emptyList(),
            impurity = impurity ?: emptyList(),
            attachedDocument = attachedDocument ?: emptyList(),
            masterFile = masterFile ?: emptyList(),
            contact = contact ?: emptyList(),
            clinicalTrial = clinicalTrial ?: emptyList(),
            code = code ?: emptyList(),
            name = name ?: emptyList(),
            crossReference = crossReference ?: emptyList(),
            operation = operation ?: emptyList(),
            characteristic = characteristic ?: emptyList()
        )
    }

    // Holds the model-to-surrogate direction so it can be called without an instance, as
    // MedicinalProductDefinitionSurrogate.fromModel(model).
    companion object {
        /**
         * Splits each typed primitive into its value and its toElement() result, both reached
         * through safe calls, so an absent primitive leaves both properties of the pair null.
         * statusDate is written as its value's toString(), the form that toModel parses back.
         */
        fun fromModel(model: MedicinalProductDefinition): MedicinalProductDefinitionSurrogate {
            // Each list goes through takeIf { it.isNotEmpty() }, which returns null for an empty
            // list. For example, model.route = emptyList() becomes route = null, which default
            // kotlinx.serialization settings leave out of the output, and toModel turns it back
            // into emptyList(). An empty list and a missing key therefore round-trip to the same
            // model. A non-empty list is returned by takeIf as the same list object.
            return MedicinalProductDefinitionSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.takeIf { it.isNotEmpty() },
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                identifier = model.identifier.takeIf { it.isNotEmpty() },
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
                route = model.route.takeIf { it.isNotEmpty() },
                indication = model.indication?.value,
                _indication = model.indication?.toElement(),
                legalStatusOfSupply = model.legalStatusOfSupply,
                additionalMonitoringIndicator = model.additionalMonitoringIndicator,
                specialMeasures = model.specialMeasures.takeIf { it.isNotEmpty() },
                pediatricUseIndicator = model.pediatricUseIndicator,
                classification = model.classification.takeIf { it.isNotEmpty() },
                marketingStatus = model.marketingStatus.takeIf { it.isNotEmpty() },
                packagedMedicinalProduct = model.packagedMedicinalProduct.takeIf { it.isNotEmpty() },
                comprisedOf = model.comprisedOf.takeIf { it.isNotEmpty() },
                ingredient = model.ingredient.takeIf { it.isNotEmpty() },
                impurity = model.impurity.takeIf { it.isNotEmpty() },
                attachedDocument = model.attachedDocument.takeIf { it.isNotEmpty() },
                masterFile = model.masterFile.takeIf { it.isNotEmpty() },
                contact = model.contact.takeIf { it.isNotEmpty() },
                clinicalTrial = model.clinicalTrial.takeIf { it.isNotEmpty() },
                code = model.code.takeIf { it.isNotEmpty() },
                name = model.name.takeIf { it.isNotEmpty() },
                crossReference = model.crossReference.takeIf { it.isNotEmpty() },
                operation = model.operation.takeIf { it.isNotEmpty() },
                characteristic = model.characteristic.takeIf { it.isNotEmpty() },
            )
        }
    }
}
