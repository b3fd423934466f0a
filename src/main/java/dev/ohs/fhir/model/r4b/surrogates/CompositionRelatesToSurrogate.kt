/*
 * Maps a Composition.RelatesTo model to and from a flat serializable form, in which the
 * enumeration's code is stored as a plain string and its id and extensions are stored in a
 * separate Element. fromModel and toModel mirror each other, with empty lists becoming null on the
 * way out and null lists becoming empty on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CompositionRelatesToTargetSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionRelatesToSurrogate(
  public var id: String? = null,

  public var extension: List<Extension>? = null,

  public var modifierExtension: List<Extension>? = null,

  public var code: String? = null,

  public var _code: Element? = null,

  @Serializable(with = CompositionRelatesToTargetSerializer::class)
  public var target: Composition.RelatesTo.Target,
) {
  public companion object {
    public fun fromModel(model: Composition.RelatesTo): CompositionRelatesToSurrogate =
      CompositionRelatesToSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        target = model.target
      )
  }

  /**
   * The code must be set, because the !! throws a NullPointerException when code is null.
   */
  public fun toModel(): Composition.RelatesTo = Composition.RelatesTo(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    code = Enumeration.of(Composition.DocumentRelationshipType.fromCode(code!!), _code),
    target = target,
  )
}
