/*
 * Converts a pharmaceutical product characteristic between its serializable surrogate and its
 * model class. The surrogate keeps the extension lists nullable, while the model uses non-null
 * lists. toModel and fromModel map between those two list conventions and copy the other fields
 * across as they are.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only code lacks a default, so decoding fails when it is absent, while the other fields fall back
 * to null.
 */
@Serializable
public data class MedicinalProductPharmaceuticalCharacteristicsSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  public var status: CodeableConcept? = null,
)
{
	/**
	 * Null lists become empty lists, so model code never has to null-check extensions.
	 */
	public fun toModel(): MedicinalProductPharmaceutical.Characteristics =
		MedicinalProductPharmaceutical.Characteristics(
			id = id,
			extension = extension ?: listOf(),
			modifierExtension = modifierExtension ?: listOf(),
			code = code,
			status = status,
		)

	public companion object
    {
		// Empty lists become null, so a model with no extensions produces a surrogate whose lists
		// are null rather than empty.
		public fun fromModel(model: MedicinalProductPharmaceutical.Characteristics):
        MedicinalProductPharmaceuticalCharacteristicsSurrogate = with(model)
        {
			MedicinalProductPharmaceuticalCharacteristicsSurrogate(
				id = id,
				extension = extension.takeUnless { it.isEmpty() },
				modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
				code = code,
				status = status,
			)
		}
	}
}
