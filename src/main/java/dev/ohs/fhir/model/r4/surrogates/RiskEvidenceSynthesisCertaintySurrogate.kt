/*
 * Converts a RiskEvidenceSynthesis.Certainty model to and from a flat form that
 * kotlinx.serialization can encode. Each list field's elements go through the serializer named in
 * its type annotation. When decoding, the surrogate is built first and toModel then turns absent
 * lists into empty ones. When encoding, fromModel turns empty lists into null. The id passes
 * through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisCertaintyCertaintySubcomponentSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so input that lacks any key still builds a
 * surrogate.
 */
@Serializable
public data class RiskEvidenceSynthesisCertaintySurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
        null,
    public var rating: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
        null,
    public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
    public var certaintySubcomponent:
        List<
            @Serializable(with = RiskEvidenceSynthesisCertaintyCertaintySubcomponentSerializer::class)
            RiskEvidenceSynthesis.Certainty.CertaintySubcomponent
        >? =
        null,
) {
  /**
   * For example, rating = null and note = [a] give a Certainty with an empty rating and note [a].
   * No element contents are checked here.
   */
  public fun toModel(): RiskEvidenceSynthesis.Certainty =
      RiskEvidenceSynthesis.Certainty(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          rating = rating ?: listOf(),
          note = note ?: listOf(),
          certaintySubcomponent = certaintySubcomponent ?: listOf(),
      )

  /**
   * Running fromModel and then toModel gives back lists with the same contents, because an empty
   * list becomes null and then empty again.
   */
  public companion object {
    // Empty lists become null so they are left out when encoded.
    public fun fromModel(model: RiskEvidenceSynthesis.Certainty):
        RiskEvidenceSynthesisCertaintySurrogate =
        RiskEvidenceSynthesisCertaintySurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            rating = model.rating.ifEmpty { null },
            note = model.note.ifEmpty { null },
            certaintySubcomponent = model.certaintySubcomponent.ifEmpty { null },
        )
  }
}
