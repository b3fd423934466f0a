package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized shape of LegalStatusOfSupply, with nullable lists.
 */
@Serializable
data class PackagedProductDefinitionLegalStatusOfSupplySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // Extensions that cannot be ignored even if unrecognized
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // The actual status of supply. In what situation this package type may be supplied for use
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  // The place where the legal status of supply applies
  @Serializable(with = CodeableConceptSerializer::class)
  var jurisdiction: CodeableConcept? = null,
) {
  /**
   * Missing extension lists are replaced with empty lists, so the model never holds null for them.
   */
  fun toModel(): PackagedProductDefinition.LegalStatusOfSupply {
    return PackagedProductDefinition.LegalStatusOfSupply(id, extension ?: listOf(), modifierExtension ?: listOf(), code, jurisdiction)
  }

  companion object {
    fun fromModel(model: PackagedProductDefinition.LegalStatusOfSupply): PackagedProductDefinitionLegalStatusOfSupplySurrogate {
      // Empty lists become null here and null becomes empty in toModel, so an absent list and an
      // empty one both come back as empty after a round trip.
      return PackagedProductDefinitionLegalStatusOfSupplySurrogate(model.id, model.extension.ifEmpty { null },
          model.modifierExtension.ifEmpty { null }, model.code, model.jurisdiction)
    }
  }
}
