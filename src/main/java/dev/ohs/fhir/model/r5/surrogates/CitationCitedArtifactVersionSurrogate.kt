/*
 * Converts Citation.CitedArtifact.Version to and from a flat serializable form, splitting the
 * primitive version string into value and a separate _value Element, following the FHIR JSON
 * underscore convention for primitives. Decoding turns absent extension lists into empty lists and
 * throws if String.of gives null for the required value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

// Serializable surrogate for Citation.CitedArtifact.Version
@Serializable
internal data class CitationCitedArtifactVersionSurrogate(
	var id: String? = null,
	var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
	var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
	var value: String? = null,
	var _value: Element? = null,
	@Serializable(with = ReferenceSerializer::class) var baseCitation: Reference? = null,
) {

	// Converts the surrogate back to the core domain model
	fun toModel() =
		Citation.CitedArtifact.Version(
			id = this.id,
			extension = this.extension ?: emptyList(),
			modifierExtension = this.modifierExtension ?: emptyList(),
			value = dev.ohs.fhir.model.r5.String.of(this.value, this._value)!!,
			baseCitation = this.baseCitation,
		)

	/**
	 * fromModel mirrors toModel: empty extension lists become null, and value.value with
	 * value.toElement() are the two halves that String.of later recombines.
	 */
	companion object {
		// Converts the domain model into a surrogate for encoding
		fun fromModel(model: Citation.CitedArtifact.Version) =
			CitationCitedArtifactVersionSurrogate(
				id = model.id,
				extension = model.extension.ifEmpty { null },
				modifierExtension = model.modifierExtension.ifEmpty { null },
				value = model.value.value,
				_value = model.value.toElement(),
				baseCitation = model.baseCitation,
			)
	}
}
