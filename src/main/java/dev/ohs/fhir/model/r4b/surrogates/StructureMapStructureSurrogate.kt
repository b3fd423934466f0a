package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.StructureMap
import kotlinx.serialization.Serializable

/**
 * Serializable form of StructureMap.Structure, following FHIR JSON, where each primitive's extra
 * data sits in a matching underscore-prefixed field.
 */
@Serializable
data class StructureMapStructureSurrogate(
  // unique id for the element within a resource (for internal references)
  var id: String? = null,
  // Additional content defined by implementations
  var extension: List<Extension>? = null,
  // Extensions that cannot be ignored even if unrecognized
  var modifierExtension: List<Extension>? = null,
  // Canonical reference to structure definition
  var url: String? = null,
  var _url: Element? = null,
  // source | queried | target | produced.
  var mode: String? = null,
  var _mode: Element? = null,
  // Name for type in this map
  var alias: String? = null,
  var _alias: Element? = null,
  // Documentation on use of structure
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Rebuilds the model. A missing url makes Canonical.of's null hit !! and throw, and a missing
   * mode code throws even when _mode is present, because both are required. Absent extension lists
   * become empty lists.
   */
  fun toModel(): StructureMap.Structure =
    StructureMap.Structure(
      // unique id for the element within a resource (for internal references)
      id = id,
      // Additional content defined by implementations
      extension = extension.orEmpty(),
      // Extensions that cannot be ignored even if unrecognized
      modifierExtension = modifierExtension.orEmpty(),
      // Canonical reference to structure definition
      url = Canonical.of(url, _url)!!,
      // source | queried | target | produced.
      mode = Enumeration.of(StructureMap.StructureMapModelMode.fromCode(mode!!), _mode),
      // Name for type in this map
      alias = dev.ohs.fhir.model.r4b.String.of(alias, _alias),
      // Documentation on use of structure
      documentation = dev.ohs.fhir.model.r4b.String.of(documentation, _documentation),
    )

  companion object {
    // Empty extension lists become null, the reverse of orEmpty in toModel, so empty and absent
    // round-trip the same. Each primitive is split into its plain value and its Element part.
    fun fromModel(model: StructureMap.Structure): StructureMapStructureSurrogate =
      StructureMapStructureSurrogate(
        // unique id for the element within a resource (for internal references)
        id = model.id,
        // Additional content defined by implementations
        extension = model.extension.ifEmpty { null },
        // Extensions that cannot be ignored even if unrecognized
        modifierExtension = model.modifierExtension.ifEmpty { null },
        // Canonical reference to structure definition
        url = model.url.value,
        _url = model.url.toElement(),
        // source | queried | target | produced.
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        // Name for type in this map
        alias = model.alias?.value,
        _alias = model.alias?.toElement(),
        // Documentation on use of structure
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
  }
}
