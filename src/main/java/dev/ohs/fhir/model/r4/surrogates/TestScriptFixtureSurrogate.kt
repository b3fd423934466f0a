/*
 * Maps a TestScript fixture to and from a flat serializable form, where each boolean is split into
 * its raw value plus an underscore-prefixed Element sibling. toModel and fromModel are inverses
 * for the list fields: absent lists become empty, and empty lists become null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.TestScript
import kotlinx.serialization.Serializable

/** Serializable surrogate for [TestScript.Fixture]. */
@Serializable
internal data class TestScriptFixtureSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var autocreate: Boolean? = null,
  var _autocreate: Element? = null,
  var autodelete: Boolean? = null,
  var _autodelete: Element? = null,
  var resource: Reference? = null,
) {
  /**
   * Boolean.of rebuilds each boolean from its value and element pair; the !! throws
   * NullPointerException whenever Boolean.of returns null for a pair.
   */
  fun toModel() =
    TestScript.Fixture(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      autocreate = dev.ohs.fhir.model.r4.Boolean.of(autocreate, _autocreate)!!,
      autodelete = dev.ohs.fhir.model.r4.Boolean.of(autodelete, _autodelete)!!,
      resource = resource,
    )

  companion object {
    // Each boolean is split into value and toElement(), matching the pairs toModel reads back.
    fun fromModel(model: TestScript.Fixture) =
      TestScriptFixtureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        autocreate = model.autocreate.value,
        _autocreate = model.autocreate.toElement(),
        autodelete = model.autodelete.value,
        _autodelete = model.autodelete.toElement(),
        resource = model.resource,
      )
  }
}
