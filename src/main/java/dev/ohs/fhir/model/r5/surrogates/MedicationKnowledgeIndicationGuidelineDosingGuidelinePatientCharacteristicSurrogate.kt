package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * Information about a medication that is used to support knowledge.
 *
 * Information about a medication that is used to support knowledge.
 *
 * @param id Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces.
 * @param extension May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.
 * @param type Criteria for the guideline.
 * @param value Criteria for the guideline.
 *
 */
@Serializable
public data class MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate(
	public var id: String? = null,
	public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
	public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
	@Serializable(with = CodeableConceptSerializer::class)
	 public var type: CodeableConcept,
	@Serializable(with = MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSerializer::class)
	 public var `value`: MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value? = null
) {
	/**
	 * Converts the surrogate into the respective object model.
	 *
	 * @return The respective object model.
	 */
	public fun toModel(): MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic =
			MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic(
			id = id,
			`extension` = `extension` ?: emptyList(),
			modifierExtension = modifierExtension ?: emptyList(),
			type = type,
			`value` = value,
		)

	/**
	 * fromModel turns an empty extension or modifierExtension list into null, and toModel turns
	 * null back into an empty list. So an empty list and a missing one come out the same after a
	 * round trip, and the model never holds null for either list. Because null is also the
	 * declared default, an empty list can be left out when encoding, depending on the format's
	 * encodeDefaults setting. type and value are passed through unchanged. type has no default, so
	 * kotlinx.serialization treats it as required and rejects input that lacks it. value may stay
	 * null in both directions.
	 */
	public companion object {
		/**
		 * Converts the object model into the respective surrogate.
		 *
		 * @param model The object model to be converted.
		 *
		 * @return The respective surrogate.
		 */
		public fun fromModel(model:
				MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic):
				MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate
				= MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate(
			id = model.id,
			`extension` = model.extension.takeUnless { it.isEmpty() },
			modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
			type = model.type,
			`value` = model.value,
		)
	}
}
