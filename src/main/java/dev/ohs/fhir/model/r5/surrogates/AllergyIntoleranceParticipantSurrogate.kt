/*
 * Converts AllergyIntolerance.Participant to and from a form that kotlinx.serialization can encode
 * and decode. toModel turns absent extension lists into empty lists, and fromModel turns empty
 * lists back into null. Because of this, the model never holds null lists, and an empty list
 * serializes the same as an absent one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AllergyIntolerance
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AllergyIntoleranceParticipantSurrogate(
	public var `id`: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var `modifierExtension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
	public var `function`: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
	public var `actor`: Reference,
) {
	public fun toModel(): AllergyIntolerance.Participant {
		return AllergyIntolerance.Participant(
			`id` = `id`,
			`extension` = `extension` ?: emptyList(),
			`modifierExtension` = `modifierExtension` ?: emptyList(),
			`function` = `function`,
			`actor` = `actor`,
		)
	}
	public companion object {
		public fun fromModel(`model`: AllergyIntolerance.Participant):
				AllergyIntoleranceParticipantSurrogate {
			return AllergyIntoleranceParticipantSurrogate(
				`id` = `model`.`id`,
				`extension` = `model`.`extension`.takeIf { it.isNotEmpty() },
				`modifierExtension` = `model`.`modifierExtension`.takeIf { it.isNotEmpty() },
				`function` = `model`.`function`,
				`actor` = `model`.`actor`,
			)
		}
	}
}
