/*
 * Holds a terminology-capabilities closure entry in a flat serializable shape, with the
 * translation boolean split into its raw value and a companion element. toModel builds the model
 * object from these fields, and the companion's fromModel flattens a model back into this form.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesClosureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var translation: kotlin.Boolean? = null,
  var _translation: Element? = null,
) {

  public fun toModel(): TerminologyCapabilities.Closure {
    return TerminologyCapabilities.Closure(
      id = this.id,
      `extension` = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      translation = dev.ohs.fhir.model.r4.Boolean.of(this.translation, this._translation),
    )
  }

  public companion object {
    public fun fromModel(model: TerminologyCapabilities.Closure):
        TerminologyCapabilitiesClosureSurrogate {
      return TerminologyCapabilitiesClosureSurrogate(
        id = model.id,
        `extension` = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        translation = model.translation?.value,
        _translation = model.translation?.toElement(),
      )
    }
  }
}
