/*
 * Converts the storage entry of a package's shelf life between its model type and a flat, nullable
 * form that kotlinx.serialization reads and writes. toModel and fromModel are inverse mappings
 * over the same six fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import kotlinx.serialization.Serializable

@Serializable
data class PackagedProductDefinitionPackageShelfLifeStorageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var period: PackagedProductDefinition.Package.ShelfLifeStorage.Period? = null,
  var specialPrecautionsForStorage: List<CodeableConcept>? = null,
) {
  /**
   * Missing lists become empty lists, so the model never holds a null list. type and period are
   * passed through as they are.
   */
  fun toModel(): PackagedProductDefinition.Package.ShelfLifeStorage = PackagedProductDefinition.Package.ShelfLifeStorage(
    id = this@PackagedProductDefinitionPackageShelfLifeStorageSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    period = period,
    specialPrecautionsForStorage = specialPrecautionsForStorage.orEmpty(),
  )

  companion object {
    // Empty lists become null, so an empty list and a missing one look the same here. toModel
    // turns either back into an empty list.
    fun fromModel(model: PackagedProductDefinition.Package.ShelfLifeStorage): PackagedProductDefinitionPackageShelfLifeStorageSurrogate = PackagedProductDefinitionPackageShelfLifeStorageSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      period = model.period,
      specialPrecautionsForStorage = model.specialPrecautionsForStorage.ifEmpty { null },
    )
  }
}
