/*
 * Converts a RiskEvidenceSynthesis certainty subcomponent to and from a serializable form whose
 * list fields are nullable, so absent lists and empty lists map onto each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import kotlinx.serialization.Serializable

@Serializable
public data class RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var rating: List<CodeableConcept>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null for extension, modifierExtension,
   * rating or note; id and type pass through unchanged, null included.
   */
  public fun toModel(): RiskEvidenceSynthesis.Certainty.CertaintySubcomponent =
      RiskEvidenceSynthesis.Certainty.CertaintySubcomponent(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          rating = rating ?: emptyList(),
          note = note ?: emptyList(),
      )

  public companion object {
    // Empty lists become null, so calling fromModel and then toModel turns an empty list into null
    // and back into an empty list.
    public fun fromModel(model: RiskEvidenceSynthesis.Certainty.CertaintySubcomponent):
        RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate =
        RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            rating = model.rating.ifEmpty { null },
            note = model.note.ifEmpty { null },
        )
  }
}
