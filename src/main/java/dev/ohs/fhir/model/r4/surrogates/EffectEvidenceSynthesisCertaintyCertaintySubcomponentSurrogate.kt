/*
 * Converts a certainty subcomponent of an effect evidence synthesis to and from a serializable
 * surrogate that stores its repeated elements as nullable lists. `toModel` turns absent lists into
 * empty ones for the model, and `fromModel` turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null; each element type
 * uses the serializer named in its annotation.
 */
@Serializable
public data class EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate(
	public var id: String? = null,
	public var extension: List<@Serializable(with = ExtensionSerializer::class)Extension>? = null,
	public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)Extension>? = null,
	public var type: @Serializable(with = CodeableConceptSerializer::class)CodeableConcept? = null,
	public var rating: List<@Serializable(with = CodeableConceptSerializer::class)CodeableConcept>? =
	    null,
	public var note: List<@Serializable(with = AnnotationSerializer::class)Annotation>? = null
) {
	/**
	 * Only the four lists get the null-to-empty step: a null rating becomes an empty list, while
	 * id and type pass through unchanged, possibly null.
	 */
	public fun toModel(): EffectEvidenceSynthesis.Certainty.CertaintySubcomponent =
	    EffectEvidenceSynthesis.Certainty.CertaintySubcomponent(id = id, extension = extension ?:
	        emptyList(), modifierExtension = modifierExtension ?: emptyList(), type = type, rating
	        = rating ?: emptyList(), note = note ?: emptyList())

	public companion object {
		// A surrogate holding an empty rating list comes back from `fromModel(toModel())` with
		// null rating, so empty and absent lists are not told apart.
		public fun fromModel(model: EffectEvidenceSynthesis.Certainty.CertaintySubcomponent):
		    EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate =
		    EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate(id = model.id, extension =
		        model.extension.ifEmpty { null }, modifierExtension = model.modifierExtension.ifEmpty
		        { null }, type = model.type, rating = model.rating.ifEmpty { null }, note =
		        model.note.ifEmpty { null })
	}
}
