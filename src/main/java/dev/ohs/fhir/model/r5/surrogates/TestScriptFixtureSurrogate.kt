/*
 * Converts a TestScript fixture between its domain model and a flat serializable form, where each
 * boolean is split into a raw value and a paired underscore-prefixed Element. toModel rebuilds the
 * model from these pairs, and fromModel splits the model back into them; extension lists pass
 * through as null when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestScript
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptFixtureSurrogate(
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
   * The !! makes conversion throw if Boolean.of yields null for either pair, so autocreate and
   * autodelete must both be resolvable.
   */
  fun toModel(): TestScript.Fixture =
    TestScript.Fixture(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      autocreate = dev.ohs.fhir.model.r5.Boolean.of(autocreate, _autocreate)!!,
      autodelete = dev.ohs.fhir.model.r5.Boolean.of(autodelete, _autodelete)!!,
      resource = resource,
    )

  companion object {
    // Empty extension lists become null here, and toModel turns null back into emptyList(), so
    // empty and absent lists round-trip identically.
    fun fromModel(model: TestScript.Fixture): TestScriptFixtureSurrogate =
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
