/*
 * Maps an implementation guide definition template between its serializable form and its model
 * type. Each primitive is held as a raw value plus an underscore-prefixed Element, the split FHIR
 * JSON uses. toModel joins each pair, and fromModel splits them back. Absent extension lists are
 * read as empty lists, and empty lists are written back as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ImplementationGuideDefinitionTemplateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var source: String? = null,
  public var _source: Element? = null,
  public var scope: String? = null,
  public var _scope: Element? = null,
) {
  /**
   * Code and source are required, so if Code.of or String.of returns null the !! throws a
   * NullPointerException. Scope is optional and stays null in that case.
   */
  public fun toModel(): ImplementationGuide.Definition.Template =
      ImplementationGuide.Definition.Template(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          code = Code.of(code, _code)!!,
          source = dev.ohs.fhir.model.r4.String.of(source, _source)!!,
          scope = dev.ohs.fhir.model.r4.String.of(scope, _scope))

  public companion object {
    // A null scope in the model leaves both scope and _scope null. The safe calls keep that from
    // failing.
    public fun fromModel(model: ImplementationGuide.Definition.Template):
        ImplementationGuideDefinitionTemplateSurrogate =
        ImplementationGuideDefinitionTemplateSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            code = model.code.value,
            _code = model.code.toElement(),
            source = model.source.value,
            _source = model.source.toElement(),
            scope = model.scope?.value,
            _scope = model.scope?.toElement())
  }
}
