/*
 * Mirrors CapabilityStatement.Rest.Security in a flat kotlinx-serializable shape that carries each
 * primitive as a raw value plus an underscore-prefixed Element, following the FHIR JSON
 * convention; fromModel builds it from the model and toModel converts it back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementRestSecuritySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var cors: Boolean? = null,
  var _cors: Element? = null,
  var service: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * Absent lists become empty lists, and each primitive is rebuilt from its value together with
   * its companion Element, so a _cors without a cors value still reaches Boolean.of.
   */
  fun toModel() =
    CapabilityStatement.Rest.Security(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      cors = dev.ohs.fhir.model.r4.Boolean.of(cors, _cors),
      service = service.orEmpty(),
      description = Markdown.of(description, _description),
    )

  companion object {
    // Empty lists are stored as null, and a null cors or description leaves both its value and its
    // underscore Element null.
    fun fromModel(model: CapabilityStatement.Rest.Security) =
      CapabilityStatementRestSecuritySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        cors = model.cors?.value,
        _cors = model.cors?.toElement(),
        service = model.service.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
